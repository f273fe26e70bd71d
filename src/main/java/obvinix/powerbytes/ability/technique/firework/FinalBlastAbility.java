package obvinix.powerbytes.ability.technique.firework;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1297;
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

public class FinalBlastAbility extends ActiveAbility {
    public static final FinalBlastAbility INSTANCE = new FinalBlastAbility();

    protected FinalBlastAbility() {
        super(PowerBytes.id("technique_firework_final_blast"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return true;
    }

    @Override
    public boolean shouldNpcStop(PbNpcEntity npc, ActiveContext ctx) {
        // The 20 matches the tick at which BlastProjectile cancels itself, so the NPC releases
        // once its target is within 20 * speed minus 3. After 30 ticks speed is 1.125 and the
        // threshold is 19.5.
        return npc.method_5968() != null && npc.method_5968().method_5739(npc) <= 20 * getSpeed(ctx) - 3;
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        if (ctx.getUsedTicks() == 60) {
            ctx.setCanceled(true);
        }

        float size = getSize(ctx);

        // The cloud is centered 1 + size ahead of the user, so its spread of size stays in front
        // of the user.
        class_243 pos = entity.method_33571().method_1019(PbUtils.getDirection(entity).method_1021(1 + size));

        // Particle count grows with size squared: 1 + (int) (0.25 * 0.25) = 1 at the start, and 1
        // + (int) (3 * 3) = 10 at 60 ticks.
        PbEffect.create(entity.method_37908())
                .setParticle(class_2398.field_11248)
                .setOffset(size)
                .setCount(1 + (int) (size * size))
                .play(pos);
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        float size = getSize(ctx);
        float speed = getSpeed(ctx);
        // The size and speed are read from the ticks used when onStop runs. Releasing at 60 ticks
        // gives size 3.0 and speed 2.0.
        float damage = DamageCounter.STANDARD.technique(ctx) * 2;

        TickingManager.spawnTicking(new BlastProjectile(entity, size, speed, damage));

        PbPlayer.create(entity.method_37908(), PbSounds.FIREWORK, entity.method_19538())
                .setVolume(3f)
                .play();

        PbUtils.swingHand(entity);
        setCooldownSeconds(entity, 20);
    }

    public float getSize(ActiveContext ctx) {
        // Linear in held ticks: 0.25 at 0 ticks, 1.625 at 30, and 3.0 at the 60-tick cap.
        return 0.25f + ctx.getUsedTicks() / 60f * 2.75f;
    }

    public float getSpeed(ActiveContext ctx) {
        // Same ramp as getSize but with a span of 1.75: 0.25 at 0 ticks and 2.0 at 60.
        return 0.25f + ctx.getUsedTicks() / 60f * 1.75f;
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        return stats.techniqueLevel >= 40;
    }

    @Override
    public boolean isHoldAbility() {
        return true;
    }

    public static class BlastProjectile extends OwnedTicking {
        private final float size;
        private final float damage;
        /**
         * One set is shared by every explosion of this projectile. With setAddToHitSet(true), each
         * blast adds what it hits, and later blasts receive that set as their no-hit set.
         */
        private final Set<class_1297> noHit = new HashSet<>();
        /**
         * Chosen once per projectile, so all of its bursts share one color.
         */
        private final Color color = FireworkUtils.getRandomColor();

        protected BlastProjectile(class_1309 owner, float size, float speed, float damage) {
            super(owner);
            this.size = size;
            this.damage = damage;
            this.pos = owner.method_33571();
            this.velocity = PbUtils.getDirection(owner).method_1021(speed);
        }

        @Override
        public void onTick() {
            PbEffect.create(world)
                    .setParticle(class_2398.field_11248)
                    .setOffset(size)
                    .play(pos);

            // This only flags the cancel. The rest of this tick still runs, so tick 20 explodes
            // too.
            if (currentTick == 20) {
                setCanceled(true);
            }

            PbExplosion.create(world, pos)
                    .setSize(size)
                    .setEntity(owner)
                    .setDamage(damage)
                    .setNoHitSet(noHit)
                    .setAddToHitSet(true)
                    .explode();

            PbPlayer.create(world, PbSounds.EXPLOSION, pos)
                    .setVolume(3f)
                    .play();

            var particleEffect = PbEffect.create(world)
                    .setParticle(FireworkUtils.createEffect(color));

            PbGeometry.sphere(pos, size, 3, 3)
                    .forEach(particleEffect::play);
        }
    }
}
