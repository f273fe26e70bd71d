// Stand-in for the host (Minecraft Blocks): the vanilla blocks the stand-in world needs.
package net.minecraft;

/**
 * Holds only air, stone and bedrock, unlike Minecraft's Blocks, which registers every vanilla
 * block.
 */
public class class_2246 {
    public static final class_2248 AIR = register("air", class_4970.class_2251.create().air().noCollision());
    public static final class_2248 field_10124 = AIR;
    public static final class_2248 STONE = register("stone", class_4970.class_2251.create().strength(1.5F, 6.0F));
    public static final class_2248 BEDROCK = register("bedrock", class_4970.class_2251.create().strength(-1.0F, 3600000.0F));
    public static final class_2248 field_9987 = BEDROCK;

    private static class_2248 register(String path, class_4970.class_2251 settings) {
        class_2960 id = class_2960.method_60656(path);
        settings.method_63500(class_5321.method_29179(class_7924.field_41254, id));
        return class_2378.method_10230(class_7923.field_41175, id, new class_2248(settings));
    }
}
