// Stand-in for the host (Minecraft ModifiableWorld): changes blocks.
package net.minecraft;

public interface class_1945 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_22352(class_2338 pos, boolean drop);
}
