// Stand-in for the host (Minecraft Item): an item type with its settings, default components, use and tooltip.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** Block → its item, filled by BlockItem (Item.BLOCK_ITEMS in the game). */
    public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    private final class_5321<class_1792> registryKey;
    private final int maxCount;
    private final class_1814 rarity;
    private final Map<class_9331<?>, Object> components;
    private final String translationKey;

    public class_1792(class_1793 settings) {
        if (settings.registryKey == null) throw new NullPointerException("Item id not set");
        this.registryKey = settings.registryKey;
        // Stack size and rarity stay plain fields here; in the game they are data components that
        // every stack carries.
        this.maxCount = settings.maxCount;
        this.rarity = settings.rarity;
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(settings.components));
        class_2960 id = registryKey.method_29177();
        this.translationKey = (settings.blockPrefixed ? "block." : "item.") + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.PASS;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    /** Glint comes from enchantments, which the stand-in has none of. */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public class_2561 getName() {
        return class_2561.method_43471(translationKey);
    }

    /** Default data components every new stack of this item starts with. */
    public Map<class_9331<?>, Object> getComponents() {
        return components;
    }

    @Override
    public String toString() {
        return registryKey.method_29177().toString();
    }

    public static class class_1793 {
        int maxCount = 64;
        class_1814 rarity = class_1814.COMMON;
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        class_5321<class_1792> registryKey;
        boolean blockPrefixed;

        public class_1793 method_7889(int maxCount) {
            if (maxCount < 1 || maxCount > 99) throw new IllegalArgumentException("Max stack size must be between 1 and 99");
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        /** A null value means "no such component" (as ComponentMap.Builder does it). */
        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            if (value == null) components.remove(type);
            else components.put(type, value);
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.registryKey = key;
            return this;
        }
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {};
    }
}
