// Stand-in for the host (Minecraft ItemGroup): a creative tab with a name, an icon and entries from its collector.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import org.jetbrains.annotations.Nullable;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    @Nullable
    private List<class_1799> displayStacks;

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    /** Runs the entry collector; a stack must have count 1 and may be added only once (as in the game). */
    public void updateEntries(class_8128 context) {
        List<class_1799> stacks = new ArrayList<>();
        entryCollector.accept(context, stack -> {
            if (stack.getCount() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            for (class_1799 other : stacks)
                if (class_1799.areItemsAndComponentsEqual(other, stack))
                    throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab: " + displayName.getString());
            stacks.add(stack);
        });
        displayStacks = Collections.unmodifiableList(stacks);
    }

    public List<class_1799> getDisplayStacks() {
        // Built on first call with no operator rights and no registries; the game returns an empty
        // list until the tab's entries are updated.
        if (displayStacks == null) updateEntries(new class_8128(false, null));
        return displayStacks;
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> {};

        /**
         * Takes no row or column, unlike the game's builder constructor, which places the tab by
         * them.
         */
        public class_7913() {
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, iconSupplier, entryCollector);
        }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) {
            method_45420(new class_1799(item));
        }
    }

    /** What the tab is built for: operator-only entries and the registries. */
    public record class_8128(boolean hasPermissions, @Nullable class_7225.class_7874 lookup) {
    }
}
