package obvinix.powerbytes.system.ticking;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_238;

import obvinix.powerbytes.util.PbUtils;

/**
 * A ticking spawned by a living entity, in its world; it never counts its owner as a target.
 */
public abstract class OwnedTicking extends Ticking {
    protected final class_1309 owner;

    protected OwnedTicking(class_1309 owner) {
        super(owner.method_37908());
        this.owner = owner;
    }

    /**
     * True when the block at pos blocks movement, or a living entity within size of pos may be
     * attacked by the owner.
     */
    protected boolean collidesWithBlockOrTarget() {
        if (world.method_8320(class_2338.method_49638(pos)).method_51366()) return true;
        return !world.method_8390(class_1309.class, new class_238(pos, pos).method_1014(size), PbUtils.canAttack(owner)).isEmpty();
    }
}
