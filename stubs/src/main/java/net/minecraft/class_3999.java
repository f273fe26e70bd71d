// Stand-in for the host (ParticleTextureSheet): how a particle is drawn (which atlas, blending).
package net.minecraft;

public final class class_3999 {
    public static final class_3999 field_17829 = new class_3999("PARTICLE_SHEET_TRANSLUCENT"); // PARTICLE_SHEET_TRANSLUCENT

    private final String name;

    private class_3999(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
