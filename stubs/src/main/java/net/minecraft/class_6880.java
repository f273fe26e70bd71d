// Stand-in for the host (RegistryEntry): a value, either direct or a registry reference.
package net.minecraft;

public interface class_6880<T> {
	T comp_349();

	static <T> class_6880<T> method_40223(T value) { return new Direct<>(value); }

	// Glue used by the other stand-in slices.
	default boolean matchesKey(class_5321<T> key) { return false; }

	/** A value held directly, outside any registry. */
	record Direct<T>(T comp_349) implements class_6880<T> {}

	/** A registered entry: its key and value. Compared by identity, as in the game. */
	final class class_6883<T> implements class_6880<T> {
		private final class_5321<T> key;
		private final T value;

		public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }

		@Override public T comp_349() { return value; }
		public class_5321<T> registryKey() { return key; }
		@Override public boolean matchesKey(class_5321<T> other) { return key.equals(other); }
		@Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
	}
}
