/*
 * Spawns particles through a class_3218 world using stored settings: position, particle, count,
 * per-axis offset and speed. The settings persist between play calls, so one configured instance
 * can be replayed at new positions.
 */
package obvinix.powerbytes.util.helper;

import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.joml.Vector3f;

public class PbEffect {

    // Essential
    protected final class_1937 world;

    public static PbEffect create(class_1937 world) {
        return new PbEffect(world);
    }
    // Optional
    protected class_243 pos = class_243.field_1353;
    protected class_2394 particle;
    protected int count = 1;
    protected double speed;
    /**
     * Defaults to a zero vector. setOffset keeps the caller's Vector3f reference, so later changes
     * to that vector affect later plays.
     */
    protected Vector3f offset = new Vector3f();
    protected class_243 delta = class_243.field_1353;

    protected PbEffect(class_1937 world) {
        this.world = world;
    }

    public PbEffect setPos(class_243 pos) {
        this.pos = pos;
        return this;
    }

    public PbEffect setOffset(Vector3f offset) {
        this.offset = offset;
        return this;
    }

    public PbEffect setOffset(float x, float y, float z) {
        return setOffset(new Vector3f(x, y, z));
    }

    /**
     * Applies one value to all three axes, so 0.5 gives (0.5, 0.5, 0.5).
     */
    public PbEffect setOffset(float offset) {
        return setOffset(offset, offset, offset);
    }

    public PbEffect setParticle(class_2394 effect) {
        this.particle = effect;
        return this;
    }

    public PbEffect setCount(int count) {
        this.count = count;
        return this;
    }

    public PbEffect setSpeed(double speed) {
        this.speed = speed;
        return this;
    }

    public PbEffect play() {
        // The world must be a class_3218, or this cast throws ClassCastException. particle stays
        // null unless setParticle ran.
        class_3218 serverWorld = (class_3218) this.world;
        serverWorld.method_14199(particle, true, true, pos.field_1352, pos.field_1351, pos.field_1350,
                count, offset.x, offset.y, offset.z, speed);
        return this;
    }

    /**
     * Overwrites the stored position, so a later play() reuses it.
     */
    public PbEffect play(class_243 pos) {
        this.setPos(pos);
        return this.play();
    }
}
