// Stand-in for the host (Minecraft LootTables): loads a loot table by key; vanilla tables start empty, then mods modify them.
package net.minecraft;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import org.jetbrains.annotations.Nullable;

public class class_39 {
    public static final class_5321<class_2378<class_52>> LOOT_TABLE = class_5321.ofRegistry(class_2960.method_60656("loot_table"));

    public static class_5321<class_52> ofId(class_2960 id) {
        return class_5321.method_29179(LOOT_TABLE, id);
    }

    public static class_52 build(class_5321<class_52> key) {
        return build(key, null);
    }

    /** Builds the (empty) vanilla table for the key, then lets LootTableEvents.MODIFY add to it. */
    public static class_52 build(class_5321<class_52> key, @Nullable class_7225.class_7874 registries) {
        class_52.class_53 builder = class_52.builder();
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, registries);
        return builder.build();
    }
}
