/*
 * A stamp ability of size 15 that builds a default sphere of STAMP_BARRIER blocks and adds no
 * other behavior.
 */
package obvinix.powerbytes.ability.stamp;

import net.minecraft.class_1309;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.registry.block.PbBlocks;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.StampAbility;

public class BarrierStampAbility extends StampAbility {
    /**
     * Single shared instance; the constructor is protected, so outside code that does not subclass
     * cannot create another.
     */
    public static final BarrierStampAbility INSTANCE = new BarrierStampAbility();

    protected BarrierStampAbility() {
        super(PowerBytes.id("stamp_barrier"));
    }

    @Override
    public int getStampSize() {
        return 15;
    }

    @Override
    public void fillBuildMap(class_1309 entity, ActiveContext ctx, BuildMap map) {
        // The map argument is not used; the sphere is filled through ctx using the default shape.
        fillBuildMapWithDefaultSphere(ctx, PbBlocks.STAMP_BARRIER.method_9564());
    }
}
