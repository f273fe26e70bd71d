// Stand-in for the host (PacketCodecs): the basic packet codecs.
package net.minecraft;

public final class class_9135 {
	/** A 4-byte big-endian int. */
	public static final class_9139<class_2540, Integer> field_49675 = class_9139.method_56437(class_2540::method_53002, class_2540::readInt);
}
