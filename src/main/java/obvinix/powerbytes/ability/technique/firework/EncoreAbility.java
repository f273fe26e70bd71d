/*
 * Runs a 60-tick combo around the point where it started. onStart stores a per-hop damage value
 * and that starting point as "center" in the ActiveContext, and onTick reads both back, so onStart
 * must run first. Every fourth tick the user is teleported to a random spot near center and sets
 * off a small explosion there. At tick 60 the ability cancels itself, sets off one large blast at
 * center with full technique damage, and returns the user to center.
 */
package obvinix.powerbytes.ability.technique.firework;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5819;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.system.skipper.FallDamageSkipper;
import obvinix.powerbytes.util.DamageCounter;
import obvinix.powerbytes.util.PbGeometry;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.explosion.PbExplosion;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;

public class EncoreAbility extends ActiveAbility {
    public static final EncoreAbility INSTANCE = new EncoreAbility();

    protected EncoreAbility() {
        super(PowerBytes.id("technique_firework_encore"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        // NPCs only start this when method_5739 between target and npc is at most 10, inside the
        // spread of the random hops.
        return target.method_5739(npc) <= 10f;
    }

    @Override
    public void onStart(class_1309 entity, ActiveContext ctx) {
        // Each small hop deals a fifteenth of the technique damage. A technique value of 30 gives
        // 30 / 5 / 3 = 2 per hop, while the final blast deals the full 30.
        ctx.setCustomData("damage", DamageCounter.STANDARD.technique(ctx) / 5 / 3f);
        ctx.setCustomData("center", entity.method_19538());
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        float damage = ctx.getCustomData("damage", Float.class);
        class_243 center = ctx.getCustomData("center", class_243.class);

        class_1937 world = entity.method_37908();

        // This is checked before the every-fourth-tick branch. Because 60 is divisible by 4, the
        // else-if stops the last tick from also doing a small hop.
        if (ctx.getUsedTicks() == 60) {
            ctx.setCanceled(true);

            PbExplosion.create(world, center)
                    .setEntity(entity).setSize(10)
                    .setDamage(DamageCounter.STANDARD.technique(ctx))
                    .explode();

            PbPlayer.create(world, PbSounds.FIREWORK, center)
                    .setVolume(4f)
                    .play();

            PbEffect effect = PbEffect.create(world)
                    .setParticle(FireworkUtils.createEffect())
                    .setOffset(0.25f)
                    .setCount(5);

            PbGeometry.sphere(center, 10, 8, 8)
                    .forEach(effect::play);

            // Puts the user back at center after the random hops, then sets up the skip of the
            // next fall damage.
            PbUtils.teleport(entity, center);
            PbUtils.swingHand(entity);
            FallDamageSkipper.skipNext(entity);
        } else if (ctx.getUsedTicks() % 4 == 0) {
            class_5819 random = entity.method_59922();

            // dY starts at 0, so hops never land below center, while dX and dZ spread in both
            // directions.
            int dX = random.method_39332(-7, 7);
            int dY = random.method_39332(0, 7);
            int dZ = random.method_39332(-7, 7);

            class_243 pos = center.method_1031(dX, dY, dZ);

            // The user moves to each hop point before the explosion, so the blast goes off where
            // the user now stands.
            PbUtils.teleport(entity, pos);
            PbUtils.swingHand(entity);

            PbExplosion.create(world, pos)
                    .setEntity(entity).setSize(3)
                    .setDamage(damage)
                    .explode();

            PbPlayer.create(world, PbSounds.EXPLOSION, pos)
                    .play();

            PbEffect effect = PbEffect.create(world)
                    .setParticle(FireworkUtils.createEffect())
                    .setOffset(0.25f);

            PbGeometry.sphere(pos, 3, 3, 3)
                    .forEach(effect::play);
        }
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        setCooldownSeconds(entity, 15);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        return stats.techniqueLevel >= 10;
    }
}
