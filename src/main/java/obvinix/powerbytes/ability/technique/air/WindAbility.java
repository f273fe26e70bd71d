/*
 * A held air technique that, on every tick, draws a cloud circle around the caster's middle and
 * pushes nearby attackable entities straight away from that point. It cancels itself at the 60th
 * used tick. NPCs start it when their target is within 5 and stop it once the target is gone or at
 * least 7.5 away. Stopping sets a 10-second cooldown, and the ability needs technique level 5.
 */
package obvinix.powerbytes.ability.technique.air;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.util.PbGeometry;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.VelocityUtils;
import obvinix.powerbytes.util.helper.PbEffect;

public class WindAbility extends ActiveAbility {
    public static final WindAbility INSTANCE = new WindAbility();

    protected WindAbility() {
        super(PowerBytes.id("technique_air_wind"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return target.method_5739(npc) <= 5;
    }

    @Override
    public boolean shouldNpcStop(PbNpcEntity npc, ActiveContext ctx) {
        // Stopping at 7.5 rather than 5 leaves a gap, so an NPC whose target sits between 5 and
        // 7.5 keeps holding instead of toggling.
        return npc.method_5968() == null || npc.method_5968().method_5739(npc) >= 7.5;
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        // Cancelling at tick 60 does not return early, so the particles and push below still run
        // on that tick.
        if (ctx.getUsedTicks() == 60) {
            ctx.setCanceled(true);
        }
        class_1937 world = entity.method_37908();
        PbEffect effect = PbEffect.create(world)
                .setParticle(PbParticles.CLOUD)
                .setOffset(0.25f);
        class_243 pos = PbUtils.getMiddle(entity);
        // Plays the cloud effect at each point that PbGeometry.horizontalCircle returns around the
        // middle.
        PbGeometry.horizontalCircle(pos, 5, 15).forEach(effect::play);
        // The box is a cube with half-width 5, so entities in its corners, up to about 8.7 away,
        // are pushed even though they lie outside the circle. The push is the unit vector from the
        // middle to the target, scaled by 0.5: a target offset by (3, 0, 4) gets (0.3, 0, 0.4).
        world.method_8390(class_1297.class, new class_238(pos, pos).method_1014(5), e -> PbUtils.canAttack(entity, e))
                .forEach(target -> VelocityUtils.addVelocity(target, target.method_19538().method_1020(pos).method_1029().method_1021(0.5)));
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        // Applies whether the hold ended by release, by the tick-60 cancel or by the NPC stop
        // rule.
        setCooldownSeconds(entity, 10);
    }

    @Override
    public boolean isHoldAbility() {
        return true;
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        return stats.techniqueLevel >= 5;
    }
}
