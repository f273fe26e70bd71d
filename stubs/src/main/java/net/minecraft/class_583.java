// Stand-in for the host (EntityModel): a model over a part tree, posed from a render state.
package net.minecraft;

public abstract class class_583<S extends class_10017> {
    protected final class_630 root;

    protected class_583(class_630 root) { this.root = root; }

    /** Poses the parts for a frame. */
    public void method_2819(S state) {} // setAngles
}
