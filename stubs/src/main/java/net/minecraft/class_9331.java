// Stand-in for the host (ComponentType): a data component kind with its codecs.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
	private final Codec<T> codec;
	private final class_9139<? super class_9129, T> packetCodec;
	private final boolean cache;

	private class_9331(Codec<T> codec, class_9139<? super class_9129, T> packetCodec, boolean cache) {
		this.codec = codec;
		this.packetCodec = packetCodec;
		this.cache = cache;
	}

	public static <T> class_9332<T> method_57873() { return new class_9332<>(); }

	@Override public String toString() {
		class_2960 id = class_7923.field_49658.method_10221(this);
		return id == null ? "unregistered component" : id.toString();
	}

	public static class class_9332<T> {
		private Codec<T> codec;
		private class_9139<? super class_9129, T> packetCodec;
		private boolean cache;

		public class_9332<T> method_57881(Codec<T> codec) { this.codec = codec; return this; }
		public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) { this.packetCodec = packetCodec; return this; }
		public class_9332<T> method_59871() { this.cache = true; return this; }
		/**
		 * An unset packet codec stays null in this stub, while the game's builder derives one from
		 * the codec.
		 */
		public class_9331<T> method_57880() { return new class_9331<>(codec, packetCodec, cache); }
	}
}
