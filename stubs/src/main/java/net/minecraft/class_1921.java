// Stand-in for the host (RenderLayer): names what a draw call renders with.
package net.minecraft;

public final class class_1921 {
    public final String name;
    public final class_2960 texture;

    private class_1921(String name, class_2960 texture) { this.name = name; this.texture = texture; }

    public static class_1921 method_62277(class_2960 texture) { return new class_1921("gui_textured", texture); }

    @Override public String toString() { return name + "[" + texture + "]"; }
}
