// Stand-in for the host (ElementListWidget): a list whose rows are themselves parent elements; no built-in selection highlight.
package net.minecraft;

import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_350<E> {
    public class_4265(class_310 client, int width, int height, int y, int itemHeight) {
        super(client, width, height, y, itemHeight);
    }

    @Override
    protected boolean isSelectedEntry(int index) { return false; }

    public abstract static class class_4266<E extends class_4266<E>> extends class_350.class_351<E> implements class_4069 { // Entry
        private class_364 focused;
        private boolean dragging;

        public abstract List<? extends class_6379> method_37025(); // selectableChildren

        @Override public class_364 method_25399() { return focused; }
        @Override public void setFocused(class_364 focused) { this.focused = focused; }
        @Override public void setDragging(boolean dragging) { this.dragging = dragging; }
    }
}
