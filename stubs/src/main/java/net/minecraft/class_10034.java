// Stand-in for the host (BipedEntityRenderState): render state of a two-legged entity.
package net.minecraft;

public class class_10034 extends class_10042 {
}
