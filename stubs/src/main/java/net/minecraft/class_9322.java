// Stand-in for the host (ComponentHolder): something that holds data components.
package net.minecraft;

public interface class_9322 {
	<T> T method_57824(class_9331<? extends T> type);

	// Glue used by the other stand-in slices.
	default <T> T getOrDefault(class_9331<? extends T> type, T fallback) { T v = method_57824(type); return v != null ? v : fallback; }
	default boolean contains(class_9331<?> type) { return method_57824(type) != null; }
}
