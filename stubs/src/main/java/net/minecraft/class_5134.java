// Stand-in for the host (Minecraft EntityAttributes): the attributes the mod and the host use.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = of("max_health", 20.0, 1.0, 1024.0);      // MAX_HEALTH
    public static final class_6880<class_1320> field_23717 = of("follow_range", 32.0, 0.0, 2048.0);    // FOLLOW_RANGE
    public static final class_6880<class_1320> field_23719 = of("movement_speed", 0.7, 0.0, 1024.0);   // MOVEMENT_SPEED
    public static final class_6880<class_1320> field_23721 = of("attack_damage", 2.0, 0.0, 2048.0);    // ATTACK_DAMAGE

    private static class_6880<class_1320> of(String name, double fallback, double min, double max) {
        return class_6880.method_40223(new class_1320("attribute.name." + name, fallback, min, max));
    }
}
