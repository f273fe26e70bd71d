// Stand-in for the host (EntityModelLayers): the vanilla model layers the mod uses.
package net.minecraft;

public final class class_5602 {
    public static final class_5601 field_27577 = new class_5601(class_2960.method_60656("player"), "main"); // PLAYER
}
