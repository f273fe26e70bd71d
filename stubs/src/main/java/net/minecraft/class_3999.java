// Stand-in for the host (ParticleTextureSheet): how a particle is drawn (which atlas, blending).
package net.minecraft;

public final class class_3999 {
    public static final class_3999 TERRAIN_SHEET = new class_3999("TERRAIN_SHEET");
    public static final class_3999 PARTICLE_SHEET_OPAQUE = new class_3999("PARTICLE_SHEET_OPAQUE");
    public static final class_3999 field_17829 = new class_3999("PARTICLE_SHEET_TRANSLUCENT"); // PARTICLE_SHEET_TRANSLUCENT
    public static final class_3999 CUSTOM = new class_3999("CUSTOM");
    public static final class_3999 NO_RENDER = new class_3999("NO_RENDER");

    private final String name;

    private class_3999(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
