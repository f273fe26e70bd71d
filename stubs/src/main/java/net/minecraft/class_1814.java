// Stand-in for the host (Rarity): item rarity, EPIC under its intermediary name.
package net.minecraft;

public enum class_1814 {
	COMMON, UNCOMMON, RARE, field_8904;

	/** Glue: EPIC under its yarn name. */
	public static final class_1814 EPIC = field_8904;
}
