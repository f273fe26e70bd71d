// Stand-in for the host (Minecraft SubtitleS2CPacket): sets the subtitle shown with the next title.
package net.minecraft;

public record class_5903(class_2561 text) implements class_2596<Object> {}
