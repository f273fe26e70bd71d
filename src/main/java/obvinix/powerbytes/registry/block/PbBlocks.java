/*
 * Creates and registers the mod's blocks, each with a matching item under the same id. Calling the
 * empty register() loads the class so the static fields register their blocks. Each block starts
 * from the same copied base settings.
 */
package obvinix.powerbytes.registry.block;

import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.registry.block.custom.SpawnerBlock;
import obvinix.powerbytes.registry.block.type.StampBlock;

public class PbBlocks {
    /**
     * The spawner uses copied settings with nothing added, unlike the stamp blocks, which also set
     * a per-state value.
     */
    public static final class_2248 SPAWNER = register("spawner", SpawnerBlock::new, class_4970.class_2251.method_9630(class_2246.field_9987), true);
    public static final class_2248 STAMP_BARRIER = registerStampBlock("stamp_barrier");
    public static final class_2248 STAMP_LATE_FLOWER = registerStampBlock("stamp_late_flower");

    public static void register() {}

    /**
     * Builds the block from the settings through the given constructor, registers it, and when
     * item is true registers an item for it under the same identifier.
     */
    private static class_2248 register(String id, Function<class_4970.class_2251, ? extends class_2248> function, class_4970.class_2251 settings, boolean item) {
        class_2960 identifier = PowerBytes.id(id);
        // The registry key has to be on the settings before function.apply, so the block is
        // constructed already knowing its id.
        settings.method_63500(class_5321.method_29179(class_7924.field_41254, identifier));
        class_2248 block = function.apply(settings);
        class_2248 registered = class_2378.method_10230(class_7923.field_41175, identifier, block);
        // The item gets its own key in the item registry, built from the identifier the block
        // uses.
        if (item) class_2378.method_10230(class_7923.field_41178, identifier, new class_1747(registered, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, identifier))));
        return registered;
    }

    private static class_2248 registerStampBlock(String id) {
        // Every state of a stamp block returns 15 for this setting, whatever its properties.
        class_4970.class_2251 settings = class_4970.class_2251.method_9630(class_2246.field_9987).method_9631(state -> 15);
        return register(id, StampBlock::new, settings, true);
    }
}
