// Stand-in for the host (Rarity): item rarity, EPIC under its intermediary name.
package net.minecraft;

public enum class_1814 {
	COMMON, UNCOMMON, RARE, field_8904;
}
