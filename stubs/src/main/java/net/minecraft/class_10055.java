// Stand-in for the host (PlayerEntityRenderState): render state of a player-shaped entity.
package net.minecraft;

public class class_10055 extends class_10034 {
    public String name = "Steve";
    public boolean hatVisible = true;
}
