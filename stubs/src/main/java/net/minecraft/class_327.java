// Stand-in for the host (TextRenderer): measures text with the default font's glyph widths.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9; // fontHeight

    /** Advance of one glyph in the default font (glyph width + 1 px spacing). */
    public int getWidth(int codePoint) {
        // Fixed widths; Minecraft reads them from fonts.
        if ("i!,.:;|'".indexOf(codePoint) >= 0) return 2;
        if ("l`".indexOf(codePoint) >= 0) return 3;
        if ("It[] ".indexOf(codePoint) >= 0) return 4;
        if ("fk<>\"(){}*".indexOf(codePoint) >= 0) return 5;
        if (codePoint == '@' || codePoint == '~') return 7;
        return 6;
    }

    public int getWidth(String s) {
        return s == null ? 0 : s.codePoints().map(this::getWidth).sum();
    }

    public int getWidth(class_2561 text) {
        return getWidth(text.getString());
    }
}
