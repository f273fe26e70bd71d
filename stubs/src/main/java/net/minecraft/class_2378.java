// Stand-in for the host (Registry): id <-> value mapping; class_2370 is the one implementation.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> extends Iterable<T> {
	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		return register(registry, class_5321.method_29179(registry.getKey(), id), entry);
	}

	/** Glue: register under a full key. */
	static <V, T extends V> T register(class_2378<V> registry, class_5321<V> key, T entry) {
		((class_2370<V>) registry).add(key, entry);
		return entry;
	}

	/** Glue: register and get the entry's reference. */
	static <T> class_6880.class_6883<T> registerReference(class_2378<T> registry, class_2960 id, T entry) {
		return ((class_2370<T>) registry).add(class_5321.method_29179(registry.getKey(), id), entry);
	}

	class_2960 method_10221(T value);
	T method_29107(class_5321<T> key);

	// Glue used by the other stand-in slices.
	T get(class_2960 id);
	class_5321<? extends class_2378<T>> getKey();
	Optional<class_6880.class_6883<T>> getEntry(class_5321<T> key);
	/** The reference of a registered value; IllegalStateException when it is not registered. */
	class_6880.class_6883<T> getEntry(T value);
	int size();
}
