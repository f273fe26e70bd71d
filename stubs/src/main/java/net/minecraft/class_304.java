// Stand-in for the host (KeyBinding): a named key; a press queues one wasPressed() and holds isPressed() until release.
package net.minecraft;

public class class_304 {
    /** Every key binding made, as the game's KEYS_BY_ID. */
    private static final java.util.List<class_304> ALL = new java.util.ArrayList<>();

    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    /** Glue (setKeyPressed): the bindings on this key code go down or up. */
    public static void setKeyPressed(int code, boolean pressed) {
        for (class_304 k : ALL) if (k.code == code) k.pressed = pressed;
    }

    /** Glue (onKeyPressed): queues one press on the bindings of this key code. */
    public static void onKeyPressed(int code) {
        for (class_304 k : ALL) if (k.code == code) k.timesPressed++;
    }

    /** Glue (unpressAll): every binding comes up (opening a screen does this). */
    public static void unpressAll() {
        // Queued presses survive here; Minecraft's unpressAll also resets the press count to zero.
        for (class_304 k : ALL) k.pressed = false;
    }

    public String method_1431() { return translationKey; } // getTranslationKey
    public boolean method_1434() { return pressed; } // isPressed

    public boolean method_1436() { // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public class_2561 method_16007() { return class_3675.getLocalizedText(code); } // getBoundKeyLocalizedText

    /** Glue: plain name of the bound key ("Z", "[", "Left Alt"). */
    public String getBoundKeyName() { return class_3675.getName(code); }

    @Override public String toString() { return translationKey + "=" + getBoundKeyName(); }
}
