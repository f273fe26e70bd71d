/*
 * Plays one sound at a position through method_43128 on the given world. Volume and pitch default
 * to 1 and the category defaults to field_15250. World and sound are fixed at creation while the
 * position and other settings can change, so one instance can be played repeatedly.
 */
package obvinix.powerbytes.util.helper;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public class PbPlayer {

    // Essential
    protected final class_1937 world;
    protected final class_3414 sound;
    protected class_243 pos;

    public static PbPlayer create(class_1937 world, class_3414 sound, class_243 pos) {
        return new PbPlayer(world, sound, pos);
    }

    // Optional
    protected float volume = 1;
    protected float pitch = 1;
    protected class_3419 category = class_3419.field_15250;

    protected PbPlayer(class_1937 world, class_3414 sound, class_243 pos) {
        this.world = world;
        this.sound = sound;
        this.pos = pos;
    }

    public PbPlayer setPos(class_243 pos) {
        this.pos = pos;
        return this;
    }

    public PbPlayer setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    public PbPlayer setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public PbPlayer setCategory(class_3419 category) {
        this.category = category;
        return this;
    }

    public PbPlayer play() {
        // The first argument is passed as null. Coordinates are read from pos at call time, so
        // calling setPos before play moves the sound.
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, category, volume, pitch);
        return this;
    }

    public class_243 getPos() {
        return pos;
    }

    public class_1937 getWorld() {
        return world;
    }

    public class_3414 getSound() {
        return sound;
    }

    public float getPitch() {
        return pitch;
    }

    public float getVolume() {
        return volume;
    }

    public class_3419 getCategory() {
        return category;
    }
}
