// Stand-in for the host (RegistryKey): a registry id paired with an entry id.
package net.minecraft;

public final class class_5321<T> {
	private static final class_2960 ROOT = class_2960.method_60656("root");
	private final class_2960 registry;
	private final class_2960 value;

	private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }

	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
		return new class_5321<>(registry.value, value);
	}

	/** Glue: the key of a registry itself. */
	public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 registry) { return new class_5321<>(ROOT, registry); }

	public class_2960 method_29177() { return value; }
	/** Glue: the id of the registry this key belongs to. */
	public class_2960 getRegistry() { return registry; }

	@Override public boolean equals(Object o) { return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value); }
	@Override public int hashCode() { return 31 * registry.hashCode() + value.hashCode(); }
	@Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
