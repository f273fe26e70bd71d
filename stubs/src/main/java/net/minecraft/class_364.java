// Stand-in for the host (Element): something on a screen that takes mouse and key input.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; } // mouseClicked
    default boolean method_25405(double mouseX, double mouseY) { return false; } // isMouseOver
    /** Glue (keyPressed): a key event while the element has focus. */
    default boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
    default void setFocused(boolean focused) {}
}
