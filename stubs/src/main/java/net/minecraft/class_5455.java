// Stand-in for the host (DynamicRegistryManager): the registries of a running game (its own plus the static ones).
package net.minecraft;

import java.util.*;

public interface class_5455 extends class_7225.class_7874 {
	<E> Optional<class_2378<E>> getOptional(class_5321<? extends class_2378<? extends E>> key);

	default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
		return this.<E>getOptional(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.method_29177()));
	}

	@Override
	default <T> Optional<class_7225.class_7226<T>> getOptionalWrapper(class_5321<? extends class_2378<? extends T>> key) {
		return this.<T>getOptional(key).map(class_7225.class_7226::of);
	}

	interface class_6890 extends class_5455 {}

	/** Glue: a manager over the given registries; the static ones in class_7923 are reachable too. */
	@SuppressWarnings("unchecked")
	static class_6890 of(List<class_2378<?>> registries) {
		Map<class_2960, class_2378<?>> byId = new LinkedHashMap<>();
		for (class_2378<?> r : registries) byId.put(r.getKey().method_29177(), r);
		return new class_6890() {
			@Override public <E> Optional<class_2378<E>> getOptional(class_5321<? extends class_2378<? extends E>> key) {
				class_2378<?> r = byId.get(key.method_29177());
				if (r == null) r = class_7923.REGISTRIES.get(key.method_29177());
				return Optional.ofNullable((class_2378<E>) r);
			}
		};
	}
}
