/*
 * Knife technique that pulses on every even used tick while held. Each pulse damages every
 * class_1309 that passes PbUtils.canAttack within a box of range 15 around the caster, plays cut
 * effects at each target and at the caster, and swings the hand. onStart fixes the per-pulse
 * damage in the context. The hold cancels itself at tick 60, and onStop sets a 15 second cooldown.
 */
package obvinix.powerbytes.ability.technique.knife;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_8111;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.util.DamageCounter;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.helper.PbDamager;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;

public class FeastAbility extends ActiveAbility {

    public static final FeastAbility INSTANCE = new FeastAbility();

    protected FeastAbility() {
        super(PowerBytes.id("technique_knife_feast"));
    }

    @Override
    public boolean isHoldAbility() {
        return true;
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return npc.method_5739(target) <= 15.0F;
    }

    @Override
    public void onStart(class_1309 entity, ActiveContext ctx) {
        // Works out to technique / 15; with technique 30 each pulse deals 2. It is stored once, so
        // every pulse uses the value from the start.
        ctx.setCustomData("damage", (DamageCounter.STANDARD.technique(entity) / 30.0F) * 2.0F);
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        // Even ticks only: from tick 0 through 60 that gives 31 pulses, so a target kept in range
        // the whole time takes 31 × 2 = 62 at technique 30.
        if (ctx.getUsedTicks() % 2 == 0) {
            int range = 15;
            float damage = ctx.getCustomData("damage", Float.class);
            class_243 pos = entity.method_19538();
            class_1937 world = entity.method_37908();
            // Targets are queried again on each pulse, so entities entering or leaving the box are
            // picked up. When the list is empty, the caster's sound, particles and swing below
            // still play.
            List<class_1309> targets = world.method_8390(class_1309.class, new class_238(pos, pos).method_1014(range), PbUtils.canAttack(entity));
            for (class_1309 target : targets) {
                class_243 middle = PbUtils.getMiddle(target);
                PbDamager.create(target, class_8111.field_42360, damage).setAttacker(entity).setNoKnockback(true).deal();
                PbEffect.create(world).setParticle(PbParticles.CUT).setOffset(entity.method_17681()).setCount(3).play(middle);
                PbPlayer.create(world, PbSounds.CUT, middle).play();
            }

            PbPlayer.create(world, PbSounds.CUT, pos).play();
            PbEffect.create(world).setParticle(PbParticles.CUT).setOffset(range).setCount(25).play(pos);
            PbUtils.swingHand(entity);
        }

        if (ctx.getUsedTicks() == 60) {
            ctx.setCanceled(true);
        }
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        this.setCooldownSeconds(entity, 15.0);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        // Requires technique level 30.
        return stats.techniqueLevel >= 30;
    }

}
