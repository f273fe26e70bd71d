// Stand-in for the host (Codecs): extra codecs.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_5699 {
	/** An RGB colour packed in an int (alpha dropped). */
	public static final Codec<Integer> field_54067 = Codec.INT.xmap(c -> c & 0xFFFFFF, c -> c & 0xFFFFFF);
}
