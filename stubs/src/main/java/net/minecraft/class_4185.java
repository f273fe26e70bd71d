// Stand-in for the host (ButtonWidget): a button sprite with its message centred on it; a left click inside presses it.
package net.minecraft;

public class class_4185 extends class_339 {
    private static final class_2960 TEXTURE = class_2960.method_60656("widget/button");
    private static final class_2960 TEXTURE_DISABLED = class_2960.method_60656("widget/button_disabled");
    private static final class_2960 TEXTURE_HIGHLIGHTED = class_2960.method_60656("widget/button_highlighted");

    protected final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { // builder
        return new class_7840(message, onPress);
    }

    /** Glue (onPress). */
    public void onPress() { onPress.onPress(this); }

    @Override
    public void onClick(double mouseX, double mouseY) { onPress(); }

    @Override
    protected void renderWidget(class_332 context, int mouseX, int mouseY, float delta) {
        class_2960 sprite = !active ? TEXTURE_DISABLED : hovered || focused ? TEXTURE_HIGHLIGHTED : TEXTURE;
        context.method_52706(class_1921::method_62277, sprite, x, y, width, height);
        class_327 tr = class_310.method_1551().field_1772;
        // The message is centred here and never clipped, so a long message can spill past the
        // button's edges; in the game a message wider than the button scrolls inside it instead.
        int textX = (x + 2 + x + width - 2) / 2 - tr.getWidth(message) / 2;
        int textY = (y + y + height - 9) / 2 + 1;
        context.beginClickable(x + width / 2, y + height / 2);
        context.method_51439(tr, message, textX, textY, active ? 0xFFFFFF : 0xA0A0A0, true);
        context.endClickable();
    }

    @Override public String toString() { return "Button[" + message.getString() + " at " + x + "," + y + " " + width + "x" + height + "]"; }

    @FunctionalInterface
    public interface class_4241 { // PressAction
        void onPress(class_4185 button);
    }

    public static class class_7840 { // Builder
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        public class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }

        public class_7840 method_46433(int x, int y) { this.x = x; this.y = y; return this; } // position
        public class_7840 method_46437(int width, int height) { this.width = width; this.height = height; return this; } // size
        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); } // build
    }
}
