// Stand-in for the host (PacketCodec): encodes and decodes a value on a buffer.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> extends class_9141<B, V>, class_9142<B, V> {
	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1, Function<T1, C> to) {
		return new class_9139<B, C>() {
			@Override public C decode(B buf) { return to.apply(codec1.decode(buf)); }
			@Override public void encode(B buf, C value) { codec1.encode(buf, from1.apply(value)); }
		};
	}

	static <B, V> class_9139<B, V> method_56437(class_9142<B, V> encoder, class_9141<B, V> decoder) {
		return new class_9139<B, V>() {
			@Override public V decode(B buf) { return decoder.decode(buf); }
			@Override public void encode(B buf, V value) { encoder.encode(buf, value); }
		};
	}
}
