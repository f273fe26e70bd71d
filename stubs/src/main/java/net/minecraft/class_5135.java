// Stand-in for the host (Minecraft DefaultAttributeRegistry): default attributes per living entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_5135 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    public static void register(class_1299<? extends class_1309> type, class_5132 container) {
        if (DEFAULTS.put(type, container) != null) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
    }

    @Nullable
    public static class_5132 get(class_1299<?> type) {
        // Built on first lookup here; the game's map starts with player defaults.
        if (type == class_1299.PLAYER && !DEFAULTS.containsKey(type)) DEFAULTS.put(type, class_1657.createPlayerAttributes().method_26866());
        return DEFAULTS.get(type);
    }
}
