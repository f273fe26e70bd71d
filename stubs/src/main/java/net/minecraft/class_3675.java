// Stand-in for the host (InputUtil): GLFW key codes with their translation keys and printed names.
package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class class_3675 {
    public static final int GLFW_KEY_ESCAPE = 256, GLFW_KEY_F1 = 290;

    /** Key code -> { translation key suffix, name GLFW prints for it (null if none), English name }. */
    private static final Map<Integer, String[]> KEYS = new HashMap<>();

    private static void key(int code, String suffix, String printed, String english) {
        KEYS.put(code, new String[] {suffix, printed, english});
    }

    static {
        // Only these keys exist here; Minecraft covers every GLFW key and takes printable names
        // from GLFW, which follow the keyboard layout.
        for (char c = 'a'; c <= 'z'; c++) key(Character.toUpperCase(c), String.valueOf(c), String.valueOf(c), String.valueOf(Character.toUpperCase(c)));
        for (char c = '0'; c <= '9'; c++) key(c, String.valueOf(c), String.valueOf(c), String.valueOf(c));
        key(32, "space", null, "Space");
        key(39, "apostrophe", "'", "'");
        key(44, "comma", ",", ",");
        key(45, "minus", "-", "-");
        key(46, "period", ".", ".");
        key(47, "slash", "/", "/");
        key(59, "semicolon", ";", ";");
        key(61, "equal", "=", "=");
        key(91, "left.bracket", "[", "[");
        key(92, "backslash", "\\", "\\");
        key(93, "right.bracket", "]", "]");
        key(96, "grave.accent", "`", "`");
        key(256, "escape", null, "Escape");
        key(257, "enter", null, "Enter");
        key(258, "tab", null, "Tab");
        key(259, "backspace", null, "Backspace");
        key(262, "right", null, "Right Arrow");
        key(263, "left", null, "Left Arrow");
        key(264, "down", null, "Down Arrow");
        key(265, "up", null, "Up Arrow");
        for (int i = 1; i <= 12; i++) key(289 + i, "f" + i, null, "F" + i);
        key(340, "left.shift", null, "Left Shift");
        key(341, "left.control", null, "Left Control");
        key(342, "left.alt", null, "Left Alt");
        key(344, "right.shift", null, "Right Shift");
        key(345, "right.control", null, "Right Control");
        key(346, "right.alt", null, "Right Alt");
    }

    /** Glue: "key.keyboard.<name>", or "key.keyboard.unknown". */
    public static String getTranslationKey(int code) {
        String[] k = KEYS.get(code);
        return "key.keyboard." + (k == null ? "unknown" : k[0]);
    }

    /** Glue: the key's name as the game shows it: GLFW's printable name upper-cased, else the translated key. */
    public static class_2561 getLocalizedText(int code) {
        String[] k = KEYS.get(code);
        if (k == null || k[1] == null) return class_2561.method_43471(getTranslationKey(code));
        return class_2561.method_43470(k[1].toUpperCase(Locale.ROOT));
    }

    /** Glue: a plain English name ("Z", "[", "Left Alt"); "Unknown" for codes without one. */
    public static String getName(int code) {
        String[] k = KEYS.get(code);
        return k == null ? "Unknown" : k[2];
    }

    /** Glue: the code for a name as getName gives it or a translation key ("z", "Left Alt", "key.keyboard.left.alt"); -1 if none. */
    public static int fromName(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        for (Map.Entry<Integer, String[]> e : KEYS.entrySet()) {
            String[] k = e.getValue();
            if (n.equals(k[2].toLowerCase(Locale.ROOT)) || n.equals(k[0]) || n.equals("key.keyboard." + k[0])) return e.getKey();
        }
        return -1;
    }

    public enum class_307 { // Type
        field_1668, // KEYSYM
        SCANCODE,
        MOUSE
    }
}
