// Stand-in for the host (ClientWorld): the client's copy of the world (same flat terrain), with isClient set.
package net.minecraft;

public class class_638 extends class_1937 {
    /** Glue ctor. */
    public class_638() {
        super(true);
    }
}
