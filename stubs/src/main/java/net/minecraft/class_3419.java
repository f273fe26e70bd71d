// Stand-in for the host (SoundCategory): sound channels, MASTER under its intermediary name.
package net.minecraft;

public enum class_3419 {
	field_15250("master"), MUSIC("music"), RECORDS("record"), WEATHER("weather"), BLOCKS("block"), HOSTILE("hostile"),
	NEUTRAL("neutral"), PLAYERS("player"), AMBIENT("ambient"), VOICE("voice");

	private final String name;
	class_3419(String name) { this.name = name; }
}
