/*
 * Flies the user along their aim direction while held, for at most 200 ticks. Each tick overwrites
 * the user's velocity with PbUtils.getDirection, leaves a particle trail, and zeroes field_6017.
 * onStop adds a FallDamageSkipper skip and a 10-second cooldown.
 */
package obvinix.powerbytes.ability.technique.firework;

import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.system.skipper.FallDamageSkipper;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.VelocityUtils;
import obvinix.powerbytes.util.helper.PbEffect;

public class JetAbility extends ActiveAbility {
    public static final JetAbility INSTANCE = new JetAbility();

    protected JetAbility() {
        super(PowerBytes.id("technique_firework_jet"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        float distance = target.method_5739(npc);
        // NPCs only use the jet to close a gap between 10 and 50. shouldNpcStop ends it once the
        // distance is within 7.5.
        return distance >= 10 && distance <= 50;
    }

    @Override
    public boolean shouldNpcStop(PbNpcEntity npc, ActiveContext ctx) {
        return npc.method_5968() == null || npc.method_5968().method_5739(npc) <= 7.5;
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        if (ctx.getUsedTicks() == 200) {
            ctx.setCanceled(true);
        }

        class_243 jetVelocity = PbUtils.getDirection(entity);

        // Above the world's top, only allow flying downward
        if (entity.method_37908().method_31605() < entity.method_23318()) {
            // Y is capped at -0.1, so even an upward aim descends. X and Z keep the aim.
            jetVelocity = new class_243(
                    jetVelocity.field_1352,
                    Math.min(-0.1, jetVelocity.field_1351),
                    jetVelocity.field_1350
            );
        }

        // The velocity is set, not added, each tick, so speed never builds up during the flight.
        VelocityUtils.setVelocity(entity, jetVelocity);

        PbEffect.create(entity.method_37908())
                .setCount(3)
                .setOffset(1)
                .setParticle(FireworkUtils.createEffect())
                .play(entity.method_19538())
                .setParticle(class_2398.field_11248)
                .play();

        // Zeroed on every tick of flight. onStop then has FallDamageSkipper skip the next fall
        // damage.
        entity.field_6017 = 0;
    }

    @Override
    public boolean isHoldAbility() {
        return true;
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        FallDamageSkipper.skipNext(entity);
        setCooldownSeconds(entity, 10);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        return stats.techniqueLevel >= 20;
    }
}
