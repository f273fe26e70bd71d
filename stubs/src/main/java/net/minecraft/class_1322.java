// Stand-in for the host (Minecraft EntityAttributeModifier): an id, an amount and how it applies.
package net.minecraft;

public record class_1322(class_2960 id, double comp_2449, class_1322.class_1323 operation) {
    public enum class_1323 {
        field_6328,   // ADD_VALUE
        field_6330,   // ADD_MULTIPLIED_BASE
        field_6331    // ADD_MULTIPLIED_TOTAL
    }
}
