/*
 * Moves a point along a direction in repeated steps and returns the last position reached before
 * something stops it. A shared loop takes the stop test, and the three public methods differ only
 * in that test. The test is either a block state check alone, that check or any living entity
 * nearby, or that check or an entity the caster may attack according to PbUtils.canAttack.
 */
package obvinix.powerbytes.util;

import com.google.common.base.Predicates;

import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;

public class PbTracer {
    private static class_243 traceInternal(class_243 pos, class_243 direction, int distance, Predicate<class_243> shouldStop) {
        // Each step adds the whole direction vector, so the reach is distance times its length.
        // The position that triggered the stop is never returned, and a distance of 0 or less
        // returns the start unchanged.
        for (int i = 1; i <= distance; i++) {
            class_243 newPos = pos.method_1019(direction);
            if (shouldStop.test(newPos)) {
                break;
            }
            pos = newPos;
        }
        return pos;
    }

    public static class_243 pos(class_1922 view, class_243 from, class_243 direction, int distance) {
        return traceInternal(from, direction, distance, pos -> view.method_8320(class_2338.method_49638(pos)).method_51366());
    }

    public static class_243 posWithEntities(class_1937 world, class_243 from, class_243 direction, int distance, float entityDetectionSize) {
        return traceInternal(from, direction, distance, pos -> {
            class_2680 state = world.method_8320(class_2338.method_49638(pos));
            if (state.method_51366()) {
                return true;
            }
            // The search box is a zero-size box at the point, grown by entityDetectionSize on
            // every side.
            return !world.method_8390(class_1309.class, new class_238(pos, pos).method_1014(entityDetectionSize), Predicates.alwaysTrue()).isEmpty();
        });
    }

    public static class_243 posWithTargets(class_1297 entity, int distance, class_243 direction, float entityDetectionSize) {
        class_1937 world = entity.method_37908();
        return traceInternal(entity.method_33571(), direction, distance, pos -> {
            class_2680 state = world.method_8320(class_2338.method_49638(pos));
            if (state.method_51366()) {
                return true;
            }
            return !world.method_8390(class_1309.class, new class_238(pos, pos).method_1014(entityDetectionSize), target -> PbUtils.canAttack(entity, target)).isEmpty();
        });
    }
}
