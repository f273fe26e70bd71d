// Stand-in for the host (Minecraft TrackTargetGoal): a target goal that keeps its target while it stays valid and in range.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 mob;
    @Nullable protected class_1309 target;

    protected class_1405(class_1308 mob) { this.mob = mob; }

    protected double getFollowRange() {
        class_1324 range = mob.method_5996(class_5134.field_23717);
        return range == null ? 16.0 : range.getValue();
    }

    protected boolean canTrack(@Nullable class_1309 candidate) {
        return candidate != null && candidate != mob && candidate.method_5805() && candidate.method_33190()
                && !candidate.isSpectator() && candidate.method_37908() == mob.method_37908();
    }

    @Override
    public boolean shouldContinue() {
        // Teams and lost sight are not checked, unlike the game, which drops a teammate or a
        // target unseen too long.
        class_1309 current = mob.method_5968();
        if (current == null) current = target;
        if (!canTrack(current)) return false;
        double range = getFollowRange();
        if (mob.squaredDistanceTo(current) > range * range) return false;
        mob.method_5980(current);
        return true;
    }

    @Override
    public void start() { mob.method_5980(target); }

    @Override
    public void stop() {
        mob.method_5980(null);
        target = null;
    }
}
