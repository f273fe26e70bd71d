/*
 * Converts between a direction vector and pitch/yaw in degrees, and builds point sets for circles
 * and spheres. It also builds block sets for filled cubes, filled spheres and one-block-thick
 * shells. Spheres are stacked circles, and both block spheres filter the cube's output by
 * distance. Results are HashSets, so duplicates collapse and order is lost.
 */
package obvinix.powerbytes.util;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3545;

public class PbGeometry {
    public static class_3545<Float, Float> toPitchAndYaw(class_243 vec) {
        double dx = vec.method_10216();
        double dy = vec.method_10214();
        double dz = vec.method_10215();

        // Pitch is negative when the vector points upward, as in fromPitchAndYaw.
        float pitch = (float) Math.toDegrees(Math.atan2(-dy, Math.sqrt(dx * dx + dz * dz)));
        // +z gives yaw 0 and -x gives 90. Negative results are shifted into [0, 360).
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        if (yaw < 0) {
            yaw += 360f;
        }

        return new class_3545<>(pitch, yaw);
    }

    public static class_243 fromPitchAndYaw(float pitch, float yaw) {
        return class_243.method_1030(pitch, yaw);
    }

    public static Set<class_243> horizontalCircle(class_243 center, double radius, int dots) {
        Set<class_243> circle = new HashSet<>();
        double maxAngle = 2 * Math.PI;
        double step = maxAngle / dots;

        // With dots of 0 the step is infinite, so only the point at angle 0 is added.
        for (double angle = 0; angle < maxAngle; angle += step) {
            double x = Math.cos(angle) * radius;
            double z = Math.sin(angle) * radius;
            circle.add(center.method_1031(x, 0, z));
        }

        return circle;
    }

    public static Set<class_243> sphere(class_243 center, double radius, int layers, int dots) {
        Set<class_243> sphere = new HashSet<>();
        double maxAngle = Math.PI;
        double step = maxAngle / layers;

        // The angle starts at the top pole, so layer 0 has radius 0 and collapses to a single
        // point at center plus radius. The bottom pole itself is never reached.
        for (double angle = 0; angle < maxAngle; angle += step) {
            double currentRadius = Math.sin(angle) * radius;
            double currentHeight = Math.cos(angle) * radius;
            sphere.addAll(horizontalCircle(center.method_1031(0, currentHeight, 0), currentRadius, dots));
        }

        return sphere;
    }

    public static Set<class_2338> cube(class_243 center, double size) {
        HashSet<class_2338> cube = new HashSet<>();

        // Offsets step by whole units from -size to size on each axis, so size 2 visits 5×5×5 =
        // 125 points before conversion to block positions.
        for (double x = -size; x <= size; x++) {
            for (double z = -size; z <= size; z++) {
                for (double y = -size; y <= size; y++) {
                    cube.add(class_2338.method_49638(center.method_1031(x, y, z)));
                }
            }
        }

        return cube;
    }

    public static Set<class_2338> blockSphere(class_243 center, double radius) {
        return cube(center, radius).stream().filter(pos -> pos.method_19769(center, radius)).collect(Collectors.toSet());
    }

    public static Set<class_2338> hollowBlockSphere(class_243 center, double radius) {
        return cube(center, radius).stream().filter(pos -> {
            // Keeps only positions whose distance lies in [radius-1, radius), a shell one block
            // thick.
            double distance = Math.sqrt(pos.method_19770(center));
            return distance >= radius - 1 && distance < radius;
        }).collect(Collectors.toSet());
    }
}
