// Stand-in for the host (DrawContext): records what a frame draws, in order, so the frame can be printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class class_332 {
    /** One stretch of text in one colour (rgb). */
    public record Run(String text, int color) {}
    /** Drawn text: whole string, top-left position, base colour (rgb), coloured runs, scale, optional label
     *  (TITLE/SUBTITLE), and the point a click must hit to reach the widget that drew it (null if none). */
    public record DrawnText(String text, int x, int y, int color, List<Run> runs, float scale, String label, Integer clickX, Integer clickY) {}
    public record DrawnSprite(class_2960 id, int x, int y, int width, int height) {}
    public record DrawnFill(int x, int y, int width, int height, int color) {}

    public final List<DrawnText> texts = new ArrayList<>();
    public final List<DrawnSprite> sprites = new ArrayList<>();
    /** Every drawn item (DrawnText, DrawnSprite, DrawnFill) in draw order. */
    public final List<Object> drawn = new ArrayList<>();
    private final int scaledWidth, scaledHeight;
    private Integer clickX, clickY;

    public class_332(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int method_51443() { return scaledHeight; }

    /** Glue: text drawn until endClickable() belongs to a clickable element hit at (x, y). */
    public void beginClickable(int x, int y) { clickX = x; clickY = y; }
    public void endClickable() { clickX = null; clickY = null; }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return drawText(textRenderer, text, x, y, color, shadow, 1.0F, null);
    }

    /** Glue: draws text scaled about its top-left corner; label marks it for the printout. Returns the end x. */
    public int drawText(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow, float scale, String label) {
        List<Run> runs = new ArrayList<>();
        collectRuns(text, color & 0xFFFFFF, runs);
        StringBuilder whole = new StringBuilder();
        runs.forEach(r -> whole.append(r.text()));
        DrawnText d = new DrawnText(whole.toString(), x, y, color & 0xFFFFFF, List.copyOf(runs), scale, label, clickX, clickY);
        texts.add(d);
        drawn.add(d);
        return x + (int) (textRenderer.getWidth(d.text()) * scale) + (shadow ? 1 : 0);
    }

    // A text's colour applies to its own content and to siblings without a colour of their own.
    private static void collectRuns(class_2561 text, int inherited, List<Run> runs) {
        Integer own = text.getColor();
        int color = own != null ? own & 0xFFFFFF : inherited;
        String s = text.getOwnString();
        if (!s.isEmpty()) {
            Run last = runs.isEmpty() ? null : runs.get(runs.size() - 1);
            if (last != null && last.color() == color) runs.set(runs.size() - 1, new Run(last.text() + s, color));
            else runs.add(new Run(s, color));
        }
        for (class_2561 sibling : text.getSiblings()) collectRuns(sibling, color, runs);
    }

    public void method_52706(Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y, int width, int height) {
        // Only recorded: the layer function is called, its result dropped and nothing drawn,
        // unlike Minecraft, which draws the sprite.
        renderLayers.apply(sprite);
        DrawnSprite d = new DrawnSprite(sprite, x, y, width, height);
        sprites.add(d);
        drawn.add(d);
    }

    /** Glue (fill): a solid rectangle from (x1, y1) to (x2, y2), argb colour. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        // Only recorded, with the alpha dropped; Minecraft draws the rectangle blended by its
        // alpha.
        drawn.add(new DrawnFill(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), color & 0xFFFFFF));
    }

    /** Glue: one line per drawn item, in draw order, colours as #RRGGBB. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        for (Object o : drawn) {
            if (o instanceof DrawnText t) {
                sb.append(t.label() != null ? t.label() : "text");
                if (t.scale() != 1.0F) sb.append(" x").append(t.scale() == (int) t.scale() ? String.valueOf((int) t.scale()) : String.valueOf(t.scale()));
                sb.append(" (").append(t.x()).append(", ").append(t.y()).append(")");
                if (t.runs().isEmpty()) sb.append(' ').append(hex(t.color())).append(" \"\"");
                for (Run r : t.runs()) sb.append(' ').append(hex(r.color())).append(" \"").append(r.text()).append('"');
                if (t.clickX() != null) sb.append("  [clickable]");
            } else if (o instanceof DrawnSprite s) {
                sb.append("sprite (").append(s.x()).append(", ").append(s.y()).append(", ").append(s.width()).append('x').append(s.height()).append(") ").append(s.id());
            } else if (o instanceof DrawnFill f) {
                sb.append("fill (").append(f.x()).append(", ").append(f.y()).append(", ").append(f.width()).append('x').append(f.height()).append(") ").append(hex(f.color()));
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    private static String hex(int rgb) { return String.format("#%06X", rgb & 0xFFFFFF); }
}
