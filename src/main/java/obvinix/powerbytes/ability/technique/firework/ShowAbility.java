/*
 * Fires a volley of rising fireworks that split into homing shots. Every fifth tick, onTick
 * launches a SpawnerFireworkProjectile from above the user. Each spawner bursts at tick 20 or on
 * collision and explodes, then sends up to five FollowingFireworkProjectiles at attackable
 * entities within 30. Followers steer toward their target every tick and explode on collision, at
 * tick 100, or when the target stops passing method_5805. Every stage deals the same damage value
 * that onStart stores.
 */
package obvinix.powerbytes.ability.technique.firework;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_5819;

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

public class ShowAbility extends ActiveAbility {
    public static final ShowAbility INSTANCE = new ShowAbility();

    protected ShowAbility() {
        super(PowerBytes.id("technique_firework_show"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return target.method_5739(npc) <= 30;
    }

    @Override
    public void onStart(class_1309 entity, ActiveContext ctx) {
        // Per-shot damage. A technique value of 30 gives 30 / 6 / 2.5 = 2, and each spawner and
        // follower explosion deals that amount.
        ctx.setCustomData("damage", DamageCounter.STANDARD.technique(ctx) / 6 / 2.5f);
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        // This check is separate from the firing check below. Tick 30 is a multiple of 5, so it
        // still fires a last spawner as the ability cancels.
        if (ctx.getUsedTicks() == 30) {
            ctx.setCanceled(true);
        }

        if (ctx.getUsedTicks() % 5 == 0) {
            float damage = ctx.getCustomData("damage", Float.class);
            TickingManager.spawnTicking(new SpawnerFireworkProjectile(entity, damage));

            PbUtils.swingHand(entity);
            PbPlayer.create(entity.method_37908(), PbSounds.FIREWORK_CHARGE, entity.method_19538())
                    .play();
        }
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        setCooldownSeconds(entity, 10);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        return stats.techniqueLevel >= 30;
    }

    @Override
    public boolean canForceStop(class_1309 entity, ActiveContext ctx) {
        // Returning true lets the volley be stopped early, which skips any remaining spawners.
        return true;
    }

    public static class SpawnerFireworkProjectile extends OwnedTicking {
        private final float damage;

        public SpawnerFireworkProjectile(class_1309 owner, float damage) {
            super(owner);
            this.damage = damage;

            this.pos = owner.method_19538().method_1031(0, owner.method_17682() + 1, 0);

            class_5819 random = owner.method_59922();
            // Upward speed is fixed at 1, while X and Z are each the random draw shifted by -0.5,
            // so each spawner leans a different way. No gravity is set here, so only
            // velocityMultiplier 0.975 slows it.
            this.velocity = new class_243(
                    -0.5 + random.method_43057(),
                    1,
                    -0.5 + random.method_43057()
            );
            this.velocityMultiplier = 0.975f;

            this.size = 0.5f;
        }

        @Override
        public void onTick() {
            PbEffect.create(world)
                    .setParticle(class_2398.field_11248)
                    .setOffset(size)
                    .setCount(3)
                    .play(pos);

            // Tick 20 bursts the spawner in the air if it has not hit anything by then.
            if (currentTick == 20 || collidesWithBlockOrTarget()) {
                setCanceled(true);

                PbPlayer.create(world, PbSounds.FIREWORK, pos)
                        .setVolume(4f)
                        .play();

                PbEffect sphereEffect = PbEffect.create(world)
                        .setParticle(FireworkUtils.createEffect())
                        .setOffset(0.25f)
                        .setCount(5);

                PbGeometry.sphere(pos, 5, 5, 5)
                        .forEach(sphereEffect::play);

                PbExplosion.create(world, pos)
                        .setEntity(owner)
                        .setSize(5)
                        .setDamage(damage)
                        .explode();

                // Targets are gathered from a zero-size box at pos grown by 30 on every side. Only
                // entities that PbUtils.canAttack allows for the owner are kept.
                List<class_1309> targets = world.method_8390(
                        class_1309.class,
                        new class_238(pos, pos).method_1014(30),
                        entity -> PbUtils.canAttack(owner, entity)
                );

                // If no attackable entity is nearby, the burst spawns no followers.
                if (!targets.isEmpty()) {
                    // Each of the five followers gets its own offset from method_39332(-3, 3) on
                    // every axis and its own random pick from targets, so one entity can be chosen
                    // more than once.
                    for (int i = 0; i < 5; i++) {
                        int dX = world.field_9229.method_39332(-3, 3);
                        int dY = world.field_9229.method_39332(-3, 3);
                        int dZ = world.field_9229.method_39332(-3, 3);

                        var target = targets.get(owner.method_59922().method_43048(targets.size()));

                        TickingManager.spawnTicking(new FollowingFireworkProjectile(owner, damage, pos.method_1031(dX, dY, dZ), target));
                    }
                }
            }
        }
    }

    public static class FollowingFireworkProjectile extends OwnedTicking {
        private final float damage;
        /**
         * Fixed at spawn; the follower never retargets, even if a closer entity appears.
         */
        private final class_1309 target;

        protected FollowingFireworkProjectile(class_1309 owner, float damage, class_243 pos, class_1309 target) {
            super(owner);
            this.damage = damage;
            this.target = target;
            this.pos = pos;
            this.size = 0.5f;
        }

        @Override
        public void onTick() {
            // Recomputed every tick from the target's current point, normalized and scaled to 1.5,
            // so the follower homes at a constant speed.
            this.velocity = target.method_19538()
                    .method_1020(pos)
                    .method_1029()
                    .method_1021(1.5);

            PbEffect.create(world)
                    .setParticle(class_2398.field_11248)
                    .setOffset(size)
                    .setCount(3)
                    .play(pos);

            // If the target fails method_5805 or tick 100 is reached, the chase ends early. Either
            // way the follower still bursts and explodes where it is.
            if (currentTick == 100 || collidesWithBlockOrTarget() || !target.method_5805()) {
                setCanceled(true);

                PbPlayer.create(world, PbSounds.FIREWORK, pos)
                        .setVolume(2f)
                        .play();

                PbEffect sphereEffect = PbEffect.create(world)
                        .setParticle(FireworkUtils.createEffect())
                        .setOffset(0.25f);

                PbGeometry.sphere(pos, 3, 4, 4)
                        .forEach(sphereEffect::play);

                PbExplosion.create(world, pos)
                        .setEntity(owner)
                        .setSize(3)
                        .setDamage(damage)
                        .explode();
            }
        }
    }
}
