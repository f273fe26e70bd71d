// Stand-in for the host (MathHelper): the few math helpers used.
package net.minecraft;

public final class class_3532 {
	/**
	 * Exact Math.sin here; Minecraft reads a lookup table.
	 */
	public static float method_15374(float value) { return (float) Math.sin(value); }
	public static float method_15362(float value) { return (float) Math.cos(value); }
	public static int floor(double value) { return (int) Math.floor(value); }
	public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
}
