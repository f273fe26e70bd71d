/*
 * Probability technique that spins a rarity, fixes it at tick 40, and at tick 60 applies a set of
 * class_1293 effects chosen by that rarity, then cancels; onStop sets a 30 second cooldown. The
 * spin rolls are shown as subtitles but never stored. Only the tick-40 roll, kept under "rarity"
 * in the context, decides the outcome.
 */
package obvinix.powerbytes.ability.technique.probability;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.combat.Rarity;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;
import obvinix.powerbytes.util.helper.PbTitleSender;

public class GambleAbility extends ActiveAbility {

    public static final GambleAbility INSTANCE = new GambleAbility();

    protected GambleAbility() {
        super(PowerBytes.id("technique_probability_gamble"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        // NPCs start it when method_6032 is at most half of method_6063, or whenever the NPC has
        // an entry in LastChanceAbility's context map. With a method_6063 of 40, the first test
        // passes at 20 or below.
        return npc.method_6032() <= npc.method_6063() / 2.0F || LastChanceAbility.INSTANCE.getContextMap().containsKey(npc);
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        class_1937 world = entity.method_37908();
        // Runs on even ticks 0 to 38, twenty rolls in all, and the pitch climbs from 0 to 38 / 39,
        // just under 1.
        if (ctx.getUsedTicks() < 39 && ctx.getUsedTicks() % 2 == 0) {
            PbPlayer.create(world, class_3417.field_14793.comp_349(), entity.method_19538())
                    .setPitch(ctx.getUsedTicks() / 39.0F).play();
            Rarity rarity = ProbabilityUtils.getRandomRarity(entity);
            if (entity.method_31747()) {
                PbTitleSender.create().setFadeInTicks(1).setStayTicks(1)
                        .setSubtitle(rarity.getName().method_27661())
                        .send((class_3222) entity);
            }
            PbEffect.create(world).setOffset(entity.method_17681() * 3.0F).setParticle(PbParticles.GAMBLE).play(PbUtils.getMiddle(entity));
        }

        // Tick 40 holds the only roll that is kept; tick 39 and ticks 41 to 59 only wait.
        if (ctx.getUsedTicks() == 40) {
            Rarity rarity = ProbabilityUtils.getRandomRarity(entity);
            ctx.setCustomData("rarity", rarity);
            if (entity.method_31747()) {
                PbTitleSender.create().setFadeInTicks(10).setStayTicks(10).setFadeOutTicks(10)
                        .setTitle(rarity.getName().method_27661())
                        .send((class_3222) entity);
            }
        }

        // Reads back the tick-40 rarity, so that step must already have run in this context.
        if (ctx.getUsedTicks() == 60) {
            ctx.setCanceled(true);
            Rarity rarity = ctx.getCustomData("rarity", Rarity.class);
            // Every effect uses the same first argument, 600. ONE_STAR applies three effects,
            // TWO_STAR one, THREE_STAR four and FOUR_STAR five, and higher rarities pass larger
            // second arguments. A rarity that matches none of the four branches applies nothing.
            if (rarity.equals(Rarity.ONE_STAR)) {
                entity.method_6092(new class_1293(class_1294.field_5909, 600, 2));
                entity.method_6092(new class_1293(class_1294.field_5911, 600, 2));
                entity.method_6092(new class_1293(class_1294.field_5919, 600, 0));
            } else if (rarity.equals(Rarity.TWO_STAR)) {
                entity.method_6092(new class_1293(class_1294.field_5904, 600, 0));
            } else if (rarity.equals(Rarity.THREE_STAR)) {
                entity.method_6092(new class_1293(class_1294.field_5904, 600, 1));
                entity.method_6092(new class_1293(class_1294.field_5924, 600, 1));
                entity.method_6092(new class_1293(class_1294.field_5913, 600, 0));
                entity.method_6092(new class_1293(class_1294.field_5910, 600, 0));
            } else if (rarity.equals(Rarity.FOUR_STAR)) {
                entity.method_6092(new class_1293(class_1294.field_5904, 600, 3));
                entity.method_6092(new class_1293(class_1294.field_5924, 600, 3));
                entity.method_6092(new class_1293(class_1294.field_5907, 600, 3));
                entity.method_6092(new class_1293(class_1294.field_5913, 600, 1));
                entity.method_6092(new class_1293(class_1294.field_5910, 600, 1));
            }
        }
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        this.setCooldownSeconds(entity, 30.0);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        // Unlocked at technique level 20.
        return stats.techniqueLevel >= 20;
    }

}
