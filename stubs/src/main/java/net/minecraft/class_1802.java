// Stand-in for the host (Minecraft Items): the vanilla items the stand-in needs (air, the empty stack's item).
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = class_2378.method_10230(class_7923.field_41178, class_2960.method_60656("air"),
            new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60656("air")))));
}
