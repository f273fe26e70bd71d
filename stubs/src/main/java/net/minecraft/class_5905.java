// Stand-in for the host (Minecraft TitleFadeS2CPacket): the fade-in, stay and fade-out times of titles, in ticks.
package net.minecraft;

public record class_5905(int fadeInTicks, int stayTicks, int fadeOutTicks) implements class_2596<Object> {}
