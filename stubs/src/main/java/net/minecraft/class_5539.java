// Stand-in for the host (Minecraft HeightLimitView): the vertical extent of a world.
package net.minecraft;

public interface class_5539 {
    int method_31605();

    int getBottomY();

    default int getTopYInclusive() { return getBottomY() + method_31605() - 1; }
    default boolean isOutOfHeightLimit(int y) { return y < getBottomY() || y > getTopYInclusive(); }
}
