// Stand-in for the host (Minecraft Heightmap): which blocks count for a column's top.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13203,   // MOTION_BLOCKING_NO_LEAVES
        WORLD_SURFACE;

        public boolean counts(class_2680 state) {
            return this == WORLD_SURFACE ? !state.isAir() : state.method_51366();
        }
    }
}
