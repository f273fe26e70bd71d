/*
 * A one-shot air technique. On start it picks a point three units ahead of the caster and gives
 * every attackable living entity near that point the same added velocity, taken from the caster.
 * It then plays an explosion sound, cloud particles and a hand swing there. NPCs use it when their
 * target is within 6, stopping sets a 10-second cooldown, and any stats make it available.
 */
package obvinix.powerbytes.ability.technique.air;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.VelocityUtils;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;

public class BreezeAbility extends ActiveAbility {
    public static final BreezeAbility INSTANCE = new BreezeAbility();

    protected BreezeAbility() {
        super(PowerBytes.id("technique_air_breeze"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return target.method_5739(npc) <= 6;
    }

    @Override
    public void onStart(class_1309 entity, ActiveContext ctx) {
        // The context is marked canceled first; all of the ability's work happens inside this
        // single call.
        ctx.setCanceled(true);
        class_243 pos = entity.method_33571().method_1019(PbUtils.getDirection(entity).method_1021(3));
        // Computed once from the caster, so every target gets the same vector wherever it stands.
        class_243 velocity = entity.method_5663().method_1021(2);
        class_1937 world = entity.method_37908();

        // A zero-size box at pos, grown by 3 on each side into a 6-wide cube; PbUtils.canAttack
        // drops entities the caster may not hit.
        world.method_8390(class_1309.class, new class_238(pos, pos).method_1014(3), e -> PbUtils.canAttack(entity, e))
                .forEach(target -> VelocityUtils.addVelocity(target, velocity));
        PbPlayer.create(world, PbSounds.EXPLOSION, pos).play();
        PbEffect.create(world)
                .setParticle(PbParticles.CLOUD)
                .setOffset(3)
                .setCount(25)
                .play(pos);
        PbUtils.swingHand(entity);
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        setCooldownSeconds(entity, 10);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        return true;
    }
}
