// Stand-in for the host (Minecraft TooltipType): basic or advanced (F3+H) tooltips.
package net.minecraft;

public interface class_1836 {
}
