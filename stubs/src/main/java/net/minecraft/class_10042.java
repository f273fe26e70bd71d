// Stand-in for the host (LivingEntityRenderState): render state of a living entity.
package net.minecraft;

public class class_10042 extends class_10017 {
    public float bodyYaw, yawDegrees, pitch;
}
