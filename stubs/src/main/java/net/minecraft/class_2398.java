// Stand-in for the host (ParticleTypes): the vanilla particle types the mod spawns, registered in Registries.PARTICLE_TYPE.
package net.minecraft;

public final class class_2398 {
	public static final class_2400 field_11215 = register("enchant", false);
	public static final class_2400 field_11236 = register("explosion", true);
	public static final class_2400 field_11248 = register("firework", false);

	/** Glue: loads the class, registering its types. */
	public static void bootstrap() {}

	private static class_2400 register(String path, boolean alwaysShow) {
		return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(path), new class_2400(alwaysShow));
	}
}
