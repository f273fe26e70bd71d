package obvinix.powerbytes.system.ticking;

import net.minecraft.class_1937;
import net.minecraft.class_243;

/**
 * Something that lives in a world without being an entity, ticked by the TickingManager: each tick
 * runs onTick, then tickMovement, until it is canceled and destroyed.
 */
public abstract class Ticking {
    protected final class_1937 world;
    protected class_243 pos = class_243.field_1353;
    protected class_243 velocity = class_243.field_1353;
    protected float velocityMultiplier = 1.0f;
    protected float gravity = 0.0f;
    protected float size = 0.0f;
    protected int currentTick = 0;
    protected boolean canceled = false;

    protected Ticking(class_1937 world) {
        this.world = world;
    }

    public void onSpawn() {}

    public abstract void onTick();

    /**
     * Moves by the velocity, then scales the velocity by the multiplier and pulls it down by gravity.
     */
    public void tickMovement() {
        pos = pos.method_1019(velocity);
        velocity = velocity.method_1021(velocityMultiplier).method_1023(0, gravity, 0);
    }

    public void onDestroy() {}

    public int getCurrentTick() {
        return currentTick;
    }

    public void setCurrentTick(int currentTick) {
        this.currentTick = currentTick;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
