// Stand-in for the host (Screen): a full-window GUI with children that draw and take clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4069, class_4068 {
    private static final class_2960 MENU_BACKGROUND = class_2960.method_60656("textures/gui/menu_background.png");
    private static final class_2960 INWORLD_MENU_BACKGROUND = class_2960.method_60656("textures/gui/inworld_menu_background.png");

    protected final class_2561 title;
    public class_310 field_22787; // client
    public int field_22789; // width
    public int field_22790; // height
    protected class_327 field_22793; // textRenderer
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private final List<class_6379> selectables = new ArrayList<>();
    private class_364 focused;
    private boolean dragging;

    protected class_437(class_2561 title) { this.title = title; }

    /** Glue (init(client, width, height)): sets the fields, drops the old children and builds the screen again. */
    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        clearChildren();
        method_25426();
    }

    protected void method_25426() {} // init

    protected void clearChildren() { children.clear(); drawables.clear(); selectables.clear(); focused = null; }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) { // addDrawableChild
        drawables.add(child);
        children.add(child);
        selectables.add(child);
        return child;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
        method_25420(context, mouseX, mouseY, delta);
        for (class_4068 d : List.copyOf(drawables)) d.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { // renderBackground
        // Only the menu background texture is drawn here; the game also blurs the scene behind the
        // screen and, when no world is loaded, draws the panorama first.
        class_2960 bg = field_22787 != null && field_22787.world != null ? INWORLD_MENU_BACKGROUND : MENU_BACKGROUND;
        context.method_52706(class_1921::method_62277, bg, 0, 0, field_22789, field_22790);
    }

    public boolean method_25421() { return true; } // shouldPause
    public boolean method_25422() { return true; } // shouldCloseOnEsc

    /** Glue (close). */
    public void close() { field_22787.method_1507(null); }
    /** Glue (removed): called when the client replaces this screen. */
    public void removed() {}
    /** Glue (tick): called once per client tick while open. */
    public void tick() {}

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape is the only key this screen handles itself; the game's screen also moves focus
        // with Tab and the arrow keys before passing keys to the focused child.
        if (keyCode == class_3675.GLFW_KEY_ESCAPE && method_25422()) { close(); return true; }
        return class_4069.super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override public List<? extends class_364> method_25396() { return children; } // children
    @Override public class_364 method_25399() { return focused; } // getFocused
    @Override public void setFocused(class_364 focused) {
        if (this.focused != null && this.focused != focused) this.focused.setFocused(false);
        if (focused != null) focused.setFocused(true);
        this.focused = focused;
    }
    @Override public void setDragging(boolean dragging) { this.dragging = dragging; }
}
