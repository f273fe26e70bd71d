// Stand-in for the host (ParentElement): an element made of child elements; clicks go to the first child that takes them.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
    List<? extends class_364> method_25396(); // children

    class_364 method_25399(); // getFocused

    /** Glue (setFocused(Element)). */
    void setFocused(class_364 focused);
    void setDragging(boolean dragging);

    @Override
    default boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 e : method_25396()) {
            if (e.method_25402(mouseX, mouseY, button)) {
                setFocused(e);
                if (button == 0) setDragging(true);
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        class_364 focused = method_25399();
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }
}
