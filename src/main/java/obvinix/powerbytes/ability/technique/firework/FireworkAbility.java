/*
 * Charges a firework while held and launches it on release. onStart plays a charge sound, and
 * onTick draws a small particle sphere two units ahead of the user. onStop spawns a
 * FireworkProjectile carrying the technique damage through TickingManager, then sets a 10-second
 * cooldown. The projectile keeps its own velocity decay and gravity, and bursts into a size-7
 * explosion when it collides or reaches tick 200.
 */
package obvinix.powerbytes.ability.technique.firework;

import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ticking.TickingManager;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.system.ticking.OwnedTicking;
import obvinix.powerbytes.util.DamageCounter;
import obvinix.powerbytes.util.PbGeometry;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.explosion.PbExplosion;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;

public class FireworkAbility extends ActiveAbility {
    public static final FireworkAbility INSTANCE = new FireworkAbility();

    protected FireworkAbility() {
        super(PowerBytes.id("technique_firework_firework"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        // The start range of 40 is wide because the shot travels before it bursts.
        return target.method_5739(npc) <= 40;
    }

    @Override
    public boolean shouldNpcStop(PbNpcEntity npc, ActiveContext ctx) {
        // An NPC releases as soon as method_5968 returns null, or after exactly 20 held ticks.
        return npc.method_5968() == null || ctx.getUsedTicks() == 20;
    }

    @Override
    public void onStart(class_1309 entity, ActiveContext ctx) {
        PbPlayer.create(entity.method_37908(), PbSounds.FIREWORK_CHARGE, entity.method_19538())
                .play();
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        // Uses the same starting point and aim direction as the projectile, pushed 2 units ahead
        // so the charge sphere shows in front of the user.
        class_243 pos = entity.method_33571().method_1019(PbUtils.getDirection(entity).method_1021(2));

        PbEffect effect = PbEffect.create(entity.method_37908())
                .setParticle(class_2398.field_11248)
                .setOffset(0.25f);

        PbGeometry.sphere(pos, 0.5, 4, 4)
                .forEach(effect::play);
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        // The damage is computed from the context at release and fixed inside the projectile from
        // then on.
        TickingManager.spawnTicking(new FireworkProjectile(DamageCounter.STANDARD.technique(ctx), entity));

        PbPlayer.create(entity.method_37908(), PbSounds.FIREWORK_SHOOT, entity.method_19538())
                .play();

        PbUtils.swingHand(entity);
        setCooldownSeconds(entity, 10);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        // No technique level is required, unlike the other firework abilities, which need 10, 20,
        // 30 or 40.
        return true;
    }

    @Override
    public boolean isHoldAbility() {
        return true;
    }

    public static class FireworkProjectile extends OwnedTicking {
        private final float damage;

        public FireworkProjectile(float damage, class_1309 owner) {
            super(owner);
            this.damage = damage;
            // The launch speed is 2.5 along the aim direction. Together with the 0.975 velocity
            // multiplier and 0.15 gravity set below, this describes a slowing, arcing shot. Size
            // 0.5 also sets the trail sphere radius.
            this.velocity = PbUtils.getDirection(owner).method_1021(2.5);
            this.velocityMultiplier = 0.975f;
            this.gravity = 0.15f;
            this.size = 0.5f;
            this.pos = owner.method_33571();
        }

        @Override
        public void onTick() {
            PbEffect effect = PbEffect.create(world)
                    .setParticle(class_2398.field_11248)
                    .setOffset(0.25f);

            PbGeometry.sphere(pos, size, 4, 4)
                    .forEach(effect::play);

            // Tick 200 acts as a fuse, so a shot that never hits still bursts, at whatever pos it
            // has reached.
            if (currentTick == 200 || collidesWithBlockOrTarget()) {
                setCanceled(true);

                // Explosion size 7 matches the radius of the particle sphere drawn below.
                PbExplosion.create(world, pos)
                        .setEntity(owner)
                        .setSize(7)
                        .setDamage(damage)
                        .explode();

                PbPlayer.create(world, PbSounds.FIREWORK, pos)
                        .setVolume(4f)
                        .play();

                PbEffect.create(world)
                        .setParticle(class_2398.field_11236)
                        .setOffset(3f)
                        .play(pos);

                PbEffect fireworkEffect = PbEffect.create(world)
                        .setParticle(FireworkUtils.createEffect())
                        .setCount(10)
                        .setOffset(0.25f);

                PbGeometry.sphere(pos, 7, 6, 6)
                        .forEach(fireworkEffect::play);
            }
        }
    }
}
