// Stand-in for the host (Minecraft data generator Models): the vanilla parent models the mod uses.
package net.minecraft;

import java.util.Optional;

public final class class_4943 {
    public static final class_4942 field_22938 = item("generated", "layer0"); // GENERATED
    public static final class_4942 field_22939 = item("handheld", "layer0"); // HANDHELD
    // Glue name for the other vanilla model the generators use.
    public static final class_4942 CUBE_ALL = block("cube_all", "all");

    private static class_4942 block(String parent, String... textures) {
        return new class_4942(Optional.of(class_2960.method_60656("block/" + parent)), Optional.empty(), textures);
    }

    private static class_4942 item(String parent, String... textures) {
        return new class_4942(Optional.of(class_2960.method_60656("item/" + parent)), Optional.empty(), textures);
    }
}
