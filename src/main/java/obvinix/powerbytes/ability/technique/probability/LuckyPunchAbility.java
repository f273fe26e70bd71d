/*
 * Runs a three-stage gamble driven by the ability's tick counter. From tick 0 to 35 it flashes a
 * random rarity every five ticks, and at tick 40 it rolls and stores the final rarity. At tick 60
 * it cancels itself and fires an explosion whose damage and size come from that stored rarity.
 * Every roll goes through ProbabilityUtils, so an active Last Chance affects both the flashes and
 * the final result, and stopping starts a five-second cooldown.
 */
package obvinix.powerbytes.ability.technique.probability;

import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.combat.Rarity;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.util.DamageCounter;
import obvinix.powerbytes.util.PbTracer;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.explosion.PbExplosion;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;
import obvinix.powerbytes.util.helper.PbTitleSender;

public class LuckyPunchAbility extends ActiveAbility {
    public static final LuckyPunchAbility INSTANCE = new LuckyPunchAbility();

    protected LuckyPunchAbility() {
        super(PowerBytes.id("technique_probability_lucky_punch"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        // NPCs only start the punch when method_5739 against the target is at most 5.
        return npc.method_5739(target) <= 5;
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        var world = entity.method_37908();

        // Rolling phase: flash random rarities every 5 ticks
        if (ctx.getUsedTicks() % 5 == 0 && ctx.getUsedTicks() < 40) {
            // Pitch rises with the counter; for example, tick 20 plays at 20 / 40 = 0.5.
            PbPlayer.create(world, class_3417.field_14793.comp_349(), entity.method_19538()).setPitch(ctx.getUsedTicks() / 40.0f).play();
            var rarity = ProbabilityUtils.getRandomRarity(entity);

            // Titles are only sent when method_31747 holds, because the send needs the entity cast
            // to class_3222.
            if (entity.method_31747()) {
                PbTitleSender.create().setFadeInTicks(3).setStayTicks(2).setSubtitle(rarity.getName().method_27661()).send((class_3222) entity);
            }


            PbEffect.create(world).setOffset(entity.method_17681()).setCount(5).setParticle(PbParticles.GAMBLE).play(PbUtils.getMiddle(entity));
        }

        // Final roll is stored and revealed
        if (ctx.getUsedTicks() == 40) {
            var rarity = ProbabilityUtils.getRandomRarity(entity);
            // The punch at tick 60 reads this value back from the same context, so this branch has
            // to run before it.
            ctx.setCustomData("rarity", rarity);

            if (entity.method_31747()) {
                PbTitleSender.create().setFadeInTicks(5).setStayTicks(10).setFadeOutTicks(5).setTitle(rarity.getName().method_27661()).send((class_3222) entity);
            }

            PbEffect.create(world).setOffset(entity.method_17681() * 3).setCount(30).setParticle(PbParticles.GAMBLE).play(PbUtils.getMiddle(entity));
        }

        // Punch: damage and explosion size scale with the rolled rarity
        if (ctx.getUsedTicks() == 60) {
            var rarity = ctx.getCustomData("rarity", Rarity.class);
            // Canceling on this tick means the punch fires once.
            ctx.setCanceled(true);
            float damage = DamageCounter.STANDARD.technique(entity);
            int explosionSize = 0;

            if (rarity.equals(Rarity.ONE_STAR)) {
                damage *= .5f;
                explosionSize = 2;
            } else if (rarity.equals(Rarity.TWO_STAR)) {
                explosionSize = 3;
            } else if (rarity.equals(Rarity.THREE_STAR)) {
                damage *= 2;
                explosionSize = 4;
            } else if (rarity.equals(Rarity.FOUR_STAR)) {
                damage *= 4;
                explosionSize = 8;
            }

            // The trace reaches one unit past the explosion size, so a four-star blast is placed
            // up to 9 away and larger blasts land farther out.
            var traced = PbTracer.posWithTargets(entity, explosionSize + 1, PbUtils.getDirection(entity), 1.0f);
            PbExplosion.create(world, traced).setSize(explosionSize).setEntity(entity).setDamage(damage).explode();
            PbPlayer.create(world, PbSounds.EXPLOSION, traced).play();
            PbUtils.swingHand(entity);
        }
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        // The five-second cooldown starts when the ability stops, not when it starts.
        setCooldownSeconds(entity, 5.0);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        return true;
    }
}
