/*
 * Knife technique run as a short timeline keyed on used ticks: flourishes at ticks 0 and 5, a wide
 * projectile launched at tick 10, and a self-cancel at tick 15, after which onStop sets a 15
 * second cooldown. The projectile is a separate OwnedTicking handed to TickingManager, so its hits
 * are driven by the ticking manager rather than by this ability's onTick.
 */
package obvinix.powerbytes.ability.technique.knife;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ticking.TickingManager;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.system.ticking.OwnedTicking;
import obvinix.powerbytes.util.DamageCounter;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.explosion.PbExplosion;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;

public class DelicacyAbility extends ActiveAbility {

    public static final DelicacyAbility INSTANCE = new DelicacyAbility();

    protected DelicacyAbility() {
        super(PowerBytes.id("technique_knife_delicacy"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return npc.method_5739(target) <= 30.0F;
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        class_1937 world = entity.method_37908();
        // Ticks 0 and 5 are only sound, particles and a swing; no damage is dealt before the
        // projectile.
        if (ctx.getUsedTicks() == 0 || ctx.getUsedTicks() == 5) {
            PbUtils.swingHand(entity);
            PbPlayer.create(world, PbSounds.CUT, entity.method_19538()).play();
            PbEffect.create(world).setOffset(1.0F).setCount(30).setParticle(PbParticles.CUT).play(entity.method_19538());
        }

        if (ctx.getUsedTicks() == 10) {
            PbUtils.swingHand(entity);
            float damage = DamageCounter.STANDARD.technique(entity);
            // Damage is fixed here, at launch, from the caster's technique value at tick 10.
            TickingManager.spawnTicking(new Projectile(entity, damage));
        }

        if (ctx.getUsedTicks() == 15) {
            ctx.setCanceled(true);
        }
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        this.setCooldownSeconds(entity, 15.0);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        return stats.techniqueLevel >= 20;
    }

    /**
     * Wide slash that explodes at its own position on every tick it runs. Each explosion receives
     * the same noHitSet together with setAddToHitSet(true), and the projectile ends at currentTick
     * 10.
     */
    public static class Projectile extends OwnedTicking {

        private final float damage;
        private final Set<class_1297> noHitSet = new HashSet<>();

        protected Projectile(class_1309 owner, float damage) {
            super(owner);
            this.damage = damage;
            class_243 direction = PbUtils.getDirectionStraight(owner);
            this.velocity = direction.method_1021(3.0);
            this.size = 4.0F;
            // Starts size + 1 = 5 units ahead of the method_33571 point along the straight
            // direction, with a velocity of 3 per step along the same line; velocity, size and pos
            // are inherited fields that this constructor sets.
            this.pos = owner.method_33571().method_1019(direction.method_1021(size + 1.0F));
        }

        @Override
        public void onTick() {
            PbEffect.create(world).setOffset(size).setParticle(PbParticles.CUT).setCount(5).play(pos);
            PbExplosion.create(world, pos).setDamage(damage).setSize(size).setEntity(owner).setAddToHitSet(true).setNoHitSet(noHitSet).explode();
            PbPlayer.create(world, PbSounds.CUT, pos).setVolume(0.5F).play();

            // Ends at a fixed currentTick of 10, whether or not anything was hit.
            if (this.currentTick == 10) {
                this.canceled = true;
            }
        }

    }

}
