// Stand-in for the host (Minecraft GameRules): boolean game rules with their defaults (doMobSpawning on).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final class_4313<class_4310> field_19390 = new class_4313<>("doMobSpawning", true);   // DO_MOB_SPAWNING

    private final Map<class_4313<class_4310>, class_4310> rules = new HashMap<>();

    public class_4310 get(class_4313<class_4310> key) { return rules.computeIfAbsent(key, k -> new class_4310(k.defaultValue)); }
    public boolean method_8355(class_4313<class_4310> key) { return get(key).value; }
    /**
     * Sets the value directly; the game's rule set also runs the rule's change callback on the
     * server.
     */
    public void setBoolean(class_4313<class_4310> key, boolean value) { get(key).value = value; }

    public static final class class_4313<T> {
        private final String name;
        private final boolean defaultValue;

        public class_4313(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override public String toString() { return name; }
    }

    public static class class_4310 {
        private boolean value;

        public class_4310(boolean value) { this.value = value; }
    }
}
