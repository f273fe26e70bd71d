// Stand-in for the host (Minecraft EntityAttribute): a named, clamped numeric attribute with a fallback value.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback, min, max;

    public class_1320(String translationKey, double fallback, double min, double max) {
        this.translationKey = translationKey;
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    public double getDefaultValue() { return fallback; }
    public double clamp(double value) { return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value)); }
    @Override public String toString() { return translationKey; }
}
