// Stand-in for the host (Minecraft ActiveTargetGoal): targets the nearest living entity of a class within FOLLOW_RANGE.
package net.minecraft;

import java.util.Comparator;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> targetClass;
    @Nullable private final Predicate<class_1309> targetPredicate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { this(mob, targetClass, checkVisibility, null); }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, @Nullable Predicate<class_1309> targetPredicate) {
        super(mob);
        this.targetClass = targetClass;
        this.targetPredicate = targetPredicate;
    }

    @Override
    public boolean canStart() {
        // Searches on every call and ignores checkVisibility; the game tries about one call in ten
        // and can require line of sight.
        double range = getFollowRange();
        class_238 box = mob.getBoundingBox().expand(range, 4.0, range);
        target = mob.method_37908().method_8390(targetClass, box, e -> canTrack(e) && (targetPredicate == null || targetPredicate.test(e))
                        && mob.squaredDistanceTo(e) <= range * range).stream()
                .min(Comparator.comparingDouble(mob::squaredDistanceTo)).orElse(null);
        return target != null;
    }
}
