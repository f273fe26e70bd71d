/*
 * A size-20 stamp that waits for its STAMP_LATE_FLOWER sphere to finish building, then pulses
 * every 10 used ticks. On each pulse, every target inside gets two short status effects, a fixed
 * amount of damage credited to the caster, and leaf particles. The per-pulse damage is computed
 * once in onStampStart, then read back from the context's custom data on every pulse.
 */
package obvinix.powerbytes.ability.stamp;

import java.util.Collection;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_8111;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.registry.block.PbBlocks;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.StampAbility;
import obvinix.powerbytes.util.DamageCounter;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.helper.PbDamager;
import obvinix.powerbytes.util.helper.PbEffect;

public class LateFlowerStampAbility extends StampAbility {
    public static final LateFlowerStampAbility INSTANCE = new LateFlowerStampAbility();

    protected LateFlowerStampAbility() {
        super(PowerBytes.id("stamp_late_flower"));
    }

    @Override
    public int getStampSize() {
        return 20;
    }

    @Override
    public void onStampStart(class_1309 entity, ActiveContext ctx) {
        // Halves the stamp damage, then divides by 30: a stamp value of 60 gives 60 / 2 / 30 = 1.0
        // damage per pulse. onStampTick reads this "damage" key back, so it must be set before the
        // first pulse.
        ctx.setCustomData("damage", DamageCounter.STANDARD.stamp(entity) / 2f / 30f);
    }

    @Override
    public void onStampTick(class_1309 entity, ActiveContext ctx, boolean built) {
        // Nothing happens before the sphere is built; after that, only ticks whose used-tick count
        // is a multiple of 10 (0, 10, 20 and so on) get past this check.
        if (!built || ctx.getUsedTicks() % 10 != 0) {
            return;
        }
        
        Collection<class_1309> targets = getTargets(ctx, class_1309.class);
        float damage = ctx.getCustomData("damage", Float.class);

        for (class_1309 target : targets) {
            // Both effects last 20 ticks at amplifier 1 and are reapplied every 10 ticks, so they
            // stay on for as long as a target remains inside.
            target.method_6092(new class_1293(class_1294.field_5909, 20, 1, false, false, false));
            target.method_6092(new class_1293(class_1294.field_5911, 20, 1, false, false, false));
            PbDamager.create(target, class_8111.field_42360, damage).setAttacker(entity).deal();

            // Five leaf particles centered on the target's middle, spread by the target's
            // method_17681 value.
            PbEffect.create(target.method_37908())
                    .setOffset(target.method_17681())
                    .setCount(5)
                    .setParticle(PbParticles.LEAF)
                    .play(PbUtils.getMiddle(target));
        }
    }

    @Override
    public void fillBuildMap(class_1309 entity, ActiveContext ctx, BuildMap map) {
        fillBuildMapWithDefaultSphere(ctx, PbBlocks.STAMP_LATE_FLOWER.method_9564());
    }
}
