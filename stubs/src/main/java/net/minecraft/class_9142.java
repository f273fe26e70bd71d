// Stand-in for the host (PacketEncoder): writes a value into a buffer.
package net.minecraft;

@FunctionalInterface
public interface class_9142<O, T> {
	void encode(O buf, T value);
}
