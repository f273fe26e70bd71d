// Stand-in for the host (Packet): marker for game packets.
package net.minecraft;

/**
 * This is empty here; Minecraft's Packet declares methods such as apply and getPacketType.
 */
public interface class_2596<T> {}
