// Stand-in for the host (RegistryWrapper): read-only views of registries.
package net.minecraft;

import java.util.Optional;

public interface class_7225<T> extends class_7871<T> {
	interface class_7226<T> extends class_7225<T> {
		/** Glue: a wrapper reading through a registry. */
		static <T> class_7226<T> of(class_2378<T> registry) {
			return new class_7226<T>() {
				// Only lookup by key is served; the game's wrappers also list entries and tags.
				@Override public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) { return registry.getEntry(key); }
			};
		}
	}

	interface class_7874 {
		<T> Optional<class_7226<T>> getOptionalWrapper(class_5321<? extends class_2378<? extends T>> registryKey);

		default <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey) {
			return this.<T>getOptionalWrapper(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.method_29177() + " not found"));
		}
	}
}
