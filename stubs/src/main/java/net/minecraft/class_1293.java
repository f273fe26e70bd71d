// Stand-in for the host (Minecraft StatusEffectInstance): an effect with its remaining duration and level.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;
    private final boolean ambient, showParticles, showIcon;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = Math.max(0, Math.min(amplifier, 255));
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_6880<class_1291> getEffectType() { return type; }
    public int getAmplifier() { return amplifier; }

    /** Takes over a stronger, or equally strong and longer, instance of the same effect; true when changed. */
    public boolean upgrade(class_1293 that) {
        boolean changed = false;
        if (that.amplifier > amplifier) { amplifier = that.amplifier; duration = that.duration; changed = true; }
        else if (that.amplifier == amplifier && that.duration > duration) { duration = that.duration; changed = true; }
        return changed;
    }

    /** One tick: runs the effect's action and counts down; false once it has run out. */
    public boolean update(class_1309 entity) {
        // A duration of -1 ends at once here; the game treats -1 as infinite.
        if (duration <= 0) return false;
        if (type.comp_349().canApplyUpdateEffect(duration, amplifier)) type.comp_349().applyUpdateEffect(entity, amplifier);
        duration--;
        return duration > 0;
    }

    @Override public String toString() { return type.comp_349() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
