/*
 * Registers the mod's sound events when the class is first loaded. The empty register() exists so
 * that calling it triggers that static initialization.
 */
package obvinix.powerbytes.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import obvinix.powerbytes.PowerBytes;

public class PbSounds {

	public static final class_3414 EXPLOSION = of("explosion");
	public static final class_3414 CUT = of("cut");

	public static final class_3414 FIREWORK = of("firework");
	public static final class_3414 FIREWORK_CHARGE = of("firework_charge");
	public static final class_3414 FIREWORK_SHOOT = of("firework_shoot");

	public static void register() {}

	/**
	 * One identifier serves both to create the sound event and as its registry key, so each
	 * sound's id matches its name in the mod namespace.
	 */
	private static class_3414 of(String id) {
		class_2960 identifier = PowerBytes.id(id);
		return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
	}
}
