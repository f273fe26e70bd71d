/*
 * Keeps a map of stamps keyed by container id, filled as the static stamp constants initialize.
 * register() is empty and only forces that loading.
 */
package obvinix.powerbytes.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.ability.stamp.BarrierStampAbility;
import obvinix.powerbytes.ability.stamp.LateFlowerStampAbility;
import obvinix.powerbytes.system.combat.Rarity;
import obvinix.powerbytes.system.combat.stamp.Stamp;

public class PbStamps {

	private static final Map<class_2960, Stamp> stamps = new HashMap<>();

	public static final Stamp BARRIER = of(new Stamp(PowerBytes.id("barrier"), Rarity.ONE_STAR, BarrierStampAbility.INSTANCE));
	public static final Stamp LATE_FLOWER = of(new Stamp(PowerBytes.id("late_flower"), Rarity.TWO_STAR, LateFlowerStampAbility.INSTANCE));

	public static void register() {}

	/**
	 * A second stamp with the same container id replaces the first one in the map.
	 */
	public static Stamp of(Stamp stamp) {
		stamps.put(stamp.getContainerId(), stamp);
		return stamp;
	}

	/**
	 * Returns the live map, which PbCommands reads to resolve stamp ids.
	 */
	public static Map<class_2960, Stamp> getStamps() {
		return stamps;
	}
}
