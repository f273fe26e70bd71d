// Stand-in for the host (Minecraft TitleS2CPacket): shows a title on the client.
package net.minecraft;

public record class_5904(class_2561 text) implements class_2596<Object> {}
