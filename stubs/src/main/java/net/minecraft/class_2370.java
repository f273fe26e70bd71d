// Stand-in for the host (SimpleRegistry): keeps id <-> value both ways, in registration order.
package net.minecraft;

import java.util.*;

public class class_2370<T> implements class_2378<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
	private final List<T> rawIds = new ArrayList<>();

	public class_2370(class_5321<? extends class_2378<T>> key) { this.key = key; }

	/** Glue: adds an entry; duplicate ids or values are errors, as in the game. */
	public class_6880.class_6883<T> add(class_5321<T> entryKey, T value) {
		// Entries can be added at any time, unlike Minecraft, whose registries throw once frozen.
		Objects.requireNonNull(value, "value");
		if (!entryKey.getRegistry().equals(key.method_29177())) throw new IllegalArgumentException("Key " + entryKey + " does not belong to registry " + key.method_29177());
		if (byId.containsKey(entryKey.method_29177())) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key.method_29177());
		if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.method_29177());
		class_6880.class_6883<T> ref = new class_6880.class_6883<>(entryKey, value);
		byId.put(entryKey.method_29177(), ref);
		byValue.put(value, ref);
		rawIds.add(value);
		return ref;
	}

	@Override public class_2960 method_10221(T value) { class_6880.class_6883<T> r = byValue.get(value); return r == null ? null : r.registryKey().method_29177(); }
	@Override public T method_29107(class_5321<T> k) { return k.getRegistry().equals(key.method_29177()) ? get(k.method_29177()) : null; }
	@Override public T get(class_2960 id) { class_6880.class_6883<T> r = byId.get(id); return r == null ? null : r.comp_349(); }
	@Override public class_5321<? extends class_2378<T>> getKey() { return key; }
	@Override public Optional<class_6880.class_6883<T>> getEntry(class_5321<T> k) { return Optional.ofNullable(k.getRegistry().equals(key.method_29177()) ? byId.get(k.method_29177()) : null); }
	@Override public class_6880.class_6883<T> getEntry(T value) {
		class_6880.class_6883<T> r = byValue.get(value);
		if (r == null) throw new IllegalStateException("Unregistered value in " + key.method_29177() + ": " + value);
		return r;
	}
	@Override public int size() { return byId.size(); }
	@Override public Iterator<T> iterator() { return Collections.unmodifiableList(rawIds).iterator(); }
	@Override public String toString() { return "Registry[" + key.method_29177() + " (" + size() + ")]"; }
}
