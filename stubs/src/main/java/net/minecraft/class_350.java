// Stand-in for the host (EntryListWidget): a vertical list of rows of itemHeight px; rows are hit-tested by position.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class class_350<E extends class_350.class_351<E>> extends class_339 implements class_4069 {
    protected final class_310 client;
    protected final int itemHeight;
    private final List<E> children = new ArrayList<>();
    private E selected, hoveredEntry, focusedEntry;
    private boolean dragging;
    protected int headerHeight;
    /**
     * Nothing here ever changes this, so the rows never scroll, unlike the game's list, which
     * scrolls with the mouse wheel.
     */
    private double scrollY;

    public class_350(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43473());
        this.client = client;
        this.itemHeight = itemHeight;
    }

    public int getRowWidth() { return 220; }
    public int getRowLeft() { return x + width / 2 - getRowWidth() / 2 + 2; }
    /** Glue: top y of the row at index. */
    public int getRowTop(int index) { return y + 4 - (int) scrollY + index * itemHeight + headerHeight; }
    public int getRowBottom(int index) { return getRowTop(index) + itemHeight; }

    /** Glue: the entry whose row holds the point, or null. */
    public E getEntryAtPosition(double mouseX, double mouseY) {
        int half = getRowWidth() / 2, center = x + width / 2;
        int m = (int) Math.floor(mouseY - y) - headerHeight + (int) scrollY - 4;
        int n = m / itemHeight;
        return mouseX >= center - half && mouseX <= center + half && n >= 0 && m >= 0 && n < children.size() ? children.get(n) : null;
    }

    public void method_25313(E entry) { selected = entry; } // setSelected
    public E method_25334() { return selected; } // getSelectedOrNull
    public E method_25336() { return focusedEntry; } // getFocused (the focused entry)

    public int method_25321(E entry) { // addEntry
        children.add(entry);
        entry.parentList = this;
        return children.size() - 1;
    }

    @Override public List<E> method_25396() { return children; } // children
    @Override public class_364 method_25399() { return focusedEntry; }
    @SuppressWarnings("unchecked")
    @Override public void setFocused(class_364 focused) { focusedEntry = (E) focused; }
    @Override public void setDragging(boolean dragging) { this.dragging = dragging; }

    protected boolean isSelectedEntry(int index) { return Objects.equals(selected, children.get(index)); }

    @Override
    protected void renderWidget(class_332 context, int mouseX, int mouseY, float delta) {
        hoveredEntry = method_25405(mouseX, mouseY) ? getEntryAtPosition(mouseX, mouseY) : null;
        int rowLeft = getRowLeft(), rowWidth = getRowWidth(), entryHeight = itemHeight - 4;
        for (int i = 0; i < children.size(); i++) {
            int top = getRowTop(i);
            if (getRowBottom(i) < y || top > getBottom()) continue; // outside the list's area
            E entry = children.get(i);
            if (isSelectedEntry(i)) {
                // The border is always grey here, whereas the game draws it white while the list
                // has focus.
                context.fill(x + width / 2 - rowWidth / 2, top - 2, x + width / 2 + rowWidth / 2, top + entryHeight + 2, -8355712);
                context.fill(x + width / 2 - rowWidth / 2 + 1, top - 1, x + width / 2 + rowWidth / 2 - 1, top + entryHeight + 1, 0xFF000000);
            }
            // Text of a row is clickable at the row's centre, which getEntryAtPosition maps back to this row.
            context.beginClickable(x + width / 2, top + itemHeight / 2 - 2);
            entry.method_25343(context, i, top, rowLeft, rowWidth, entryHeight, mouseX, mouseY, Objects.equals(hoveredEntry, entry), delta);
            context.endClickable();
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        E entry = getEntryAtPosition(mouseX, mouseY);
        if (entry != null && entry.method_25402(mouseX, mouseY, button)) {
            E old = method_25336();
            if (old != entry && old instanceof class_4069 parent) parent.setFocused(null);
            setFocused(entry);
            setDragging(true);
            return true;
        }
        // Clicks on a header or a scrollbar are not handled here, unlike in the game's list.
        return false;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 { // Entry
        class_350<E> parentList;

        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta); // render

        @Override
        public boolean method_25405(double mouseX, double mouseY) {
            return parentList != null && Objects.equals(parentList.getEntryAtPosition(mouseX, mouseY), this);
        }
    }
}
