// Stand-in for the host (Minecraft ItemStack): an item, a count and data components over the item's defaults.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.asItem();
        this.count = count;
        this.components = new LinkedHashMap<>(this.item.getComponents());
    }

    public class_1792 getItem() {
        return isEmpty() ? class_1802.AIR : item;
    }

    public boolean isEmpty() {
        return this == field_8037 || item == class_1802.AIR || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != field_8037) this.count = count;
    }

    public void decrement(int amount) {
        setCount(count - amount);
    }

    @Override
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    /** Sets a component (null removes it) and returns the previous value. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T method_57379(class_9331<? super T> type, @Nullable T value) {
        if (this == field_8037) return null;
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public class_2561 getName() {
        // A custom name component, shown first in the game, is ignored.
        return getItem().getName();
    }

    public boolean hasGlint() {
        // The glint override component, checked first in the game, is ignored.
        return getItem().method_7886(this);
    }

    /** The name line followed by the item's own tooltip lines. */
    public List<class_2561> getTooltip(class_1792.class_9635 context, @Nullable class_1657 player, class_1836 type) {
        // Only the name and item lines; the game also adds enchantments, attribute modifiers and,
        // when advanced, the id.
        List<class_2561> lines = new ArrayList<>();
        lines.add(getName());
        getItem().method_7851(this, context, lines, type);
        return lines;
    }

    public static boolean areItemsAndComponentsEqual(class_1799 a, class_1799 b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem() + (components.equals(getItem().getComponents()) ? "" : " " + components);
    }
}
