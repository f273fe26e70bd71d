// Stand-in for the host (Minecraft TooltipType): basic or advanced (F3+H) tooltips.
package net.minecraft;

public interface class_1836 {
    class_1836 BASIC = () -> false;
    class_1836 ADVANCED = () -> true;

    boolean isAdvanced();
}
