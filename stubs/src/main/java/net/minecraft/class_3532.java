// Stand-in for the host (MathHelper): the few math helpers used.
package net.minecraft;

public final class class_3532 {
	private class_3532() {}

	public static float method_15374(float value) { return (float) Math.sin(value); }
	public static float method_15362(float value) { return (float) Math.cos(value); }
	public static int floor(double value) { return (int) Math.floor(value); }
	public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
	public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
	public static double clamp(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
	public static float sqrt(float value) { return (float) Math.sqrt(value); }
	public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
	public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
	public static float wrapDegrees(float degrees) { float f = degrees % 360.0F; if (f >= 180.0F) f -= 360.0F; if (f < -180.0F) f += 360.0F; return f; }
}
