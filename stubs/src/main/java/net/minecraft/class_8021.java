// Stand-in for the host (Widget): a positioned rectangle on a screen.
package net.minecraft;

public interface class_8021 {
    void method_46421(int x); // setX
}
