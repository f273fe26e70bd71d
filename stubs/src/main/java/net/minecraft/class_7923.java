// Stand-in for the host (Registries): the static registries; loads nothing but the vanilla particle types and sounds.
package net.minecraft;

public final class class_7923 {
	/** Glue: the registry of registries, by registry id. */
	public static final class_2370<class_2378<?>> REGISTRIES = new class_2370<>(class_5321.ofRegistry(class_2960.method_60656("root")));

	public static final class_2378<class_3414> field_41172 = create(class_7924.SOUND_EVENT);
	public static final class_7922<class_2248> field_41175 = createDefaulted(class_7924.field_41254, "air");
	public static final class_7922<class_1299<?>> field_41177 = createDefaulted(class_7924.field_41266, "pig");
	public static final class_7922<class_1792> field_41178 = createDefaulted(class_7924.field_41197, "air");
	public static final class_2378<class_2396<?>> field_41180 = create(class_7924.PARTICLE_TYPE);
	public static final class_2378<class_2591<?>> field_41181 = create(class_7924.BLOCK_ENTITY_TYPE);
	public static final class_2378<class_1761> field_44687 = create(class_7924.ITEM_GROUP);
	public static final class_2378<class_9331<?>> field_49658 = create(class_7924.DATA_COMPONENT_TYPE);
	/** Glue: status effects. */
	public static final class_2378<class_1291> STATUS_EFFECT = create(class_7924.STATUS_EFFECT);

	static {
		// Vanilla particle types and sounds live in this slice and register themselves here.
		class_2398.bootstrap();
		// Blocks, items and entity types start empty here, unlike the game, which bootstraps every
		// vanilla entry.
		class_3417.bootstrap();
	}

	private static <T> class_2370<T> create(class_5321<class_2378<T>> key) {
		class_2370<T> registry = new class_2370<>(key);
		class_2378.method_10230(REGISTRIES, key.method_29177(), registry);
		return registry;
	}

	private static <T> class_2348<T> createDefaulted(class_5321<class_2378<T>> key, String defaultId) {
		class_2348<T> registry = new class_2348<>(defaultId, key);
		class_2378.method_10230(REGISTRIES, key.method_29177(), registry);
		return registry;
	}
}
