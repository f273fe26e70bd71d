// Stand-in for the host (GameOptions): the client options the mod reads.
package net.minecraft;

public class class_315 {
    /** F1: hides the HUD. */
    public boolean field_1842;
}
