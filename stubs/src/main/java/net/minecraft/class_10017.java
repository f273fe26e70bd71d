// Stand-in for the host (EntityRenderState): what a renderer needs to draw one entity in one frame.
package net.minecraft;

public class class_10017 {
    public double x, y, z;
    public float age;
    public float width, height, standingEyeHeight;
    public boolean invisible;
    public class_2561 displayName;
}
