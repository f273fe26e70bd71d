/*
 * A one-shot air technique that sets off a size-5 PbExplosion five units ahead of the caster, with
 * damage from DamageCounter.STANDARD.technique and the caster as its source. It then plays the
 * explosion sound, 75 cloud particles and a hand swing at that point. NPCs use it when their
 * target is within 10, and stopping sets a 10-second cooldown. It needs technique level 15 or
 * more.
 */
package obvinix.powerbytes.ability.technique.air;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;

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
import obvinix.powerbytes.util.explosion.PbExplosion;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;

public class ClapAbility extends ActiveAbility {
    public static final ClapAbility INSTANCE = new ClapAbility();

    protected ClapAbility() {
        super(PowerBytes.id("technique_air_clap"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return target.method_5739(npc) <= 10;
    }

    @Override
    public void onStart(class_1309 entity, ActiveContext ctx) {
        // Canceled at once, so the blast happens only within this call.
        ctx.setCanceled(true);
        class_1937 world = entity.method_37908();
        // The blast center sits 5 units along the caster's direction, matching the explosion size
        // and the particle offset.
        class_243 pos = entity.method_33571().method_1019(PbUtils.getDirection(entity).method_1021(5));
        PbExplosion.create(world, pos)
                .setSize(5)
                .setDamage(DamageCounter.STANDARD.technique(ctx))
                .setEntity(entity)
                .explode();
        PbPlayer.create(world, PbSounds.EXPLOSION, pos).play();
        PbEffect.create(world)
                .setParticle(PbParticles.CLOUD)
                .setOffset(5)
                .setCount(75)
                .play(pos);
        PbUtils.swingHand(entity);
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        setCooldownSeconds(entity, 10);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        // Level 15 passes this check, while level 14 does not.
        return stats.techniqueLevel >= 15;
    }
}
