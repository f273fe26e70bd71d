// Stand-in for the host (SoundEvents): the vanilla sounds the mod plays, registered in Registries.SOUND_EVENT.
package net.minecraft;

public final class class_3417 {
	/** The note block "hat" click (the mod plays it with a rising pitch). */
	public static final class_6880.class_6883<class_3414> field_14793 = registerReference("block.note_block.hat");

	/** Glue: loads the class, registering its sounds. */
	public static void bootstrap() {}

	private static class_6880.class_6883<class_3414> registerReference(String path) {
		class_2960 id = class_2960.method_60656(path);
		return class_2378.registerReference(class_7923.field_41172, id, class_3414.method_47908(id));
	}
}
