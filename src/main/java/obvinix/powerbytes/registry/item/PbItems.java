/*
 * Registers the chip and stamp items and one spawn egg per NPC type from PbEntities. Every item
 * goes through register, which builds fresh settings, attaches the item's registry key to them,
 * constructs the item and registers it under the same id. register() itself only forces the class
 * to load.
 */
package obvinix.powerbytes.registry.item;

import java.util.function.Function;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.registry.entity.PbEntities;
import obvinix.powerbytes.registry.item.custom.ChipItem;
import obvinix.powerbytes.registry.item.custom.StampItem;

public class PbItems {
    /**
     * Each supplier receives settings that already carry the item's key, so ChipItem and StampItem
     * are constructed with their id set.
     */
    public static final class_1792 CHIP = register("chip", ChipItem::new);
    public static final class_1792 STAMP = register("stamp", StampItem::new);

    /**
     * Reading PbEntities.JOHN loads PbEntities if it has not been, so the entity type is
     * initialised before its egg is built.
     */
    public static final class_1792 JOHN_SPAWN_EGG = registerSpawnEgg("john_spawn_egg", PbEntities.JOHN);
    public static final class_1792 LUCKY_SPAWN_EGG = registerSpawnEgg("lucky_spawn_egg", PbEntities.LUCKY);
    public static final class_1792 ADAM_SPAWN_EGG = registerSpawnEgg("adam_spawn_egg", PbEntities.ADAM);

    public static void register() {}

    /**
     * For example, "chip" becomes PowerBytes.id("chip"). That single identifier is used for both
     * the settings' key and the registry entry, so the two always match.
     */
    private static class_1792 register(String id, Function<class_1792.class_1793, class_1792> supplier) {
        class_2960 identifier = PowerBytes.id(id);
        class_1792.class_1793 settings = new class_1792.class_1793();
        // Must run before supplier.apply, because the item is constructed from these settings.
        settings.method_63686(class_5321.method_29179(class_7924.field_41197, identifier));
        return class_2378.method_10230(class_7923.field_41178, identifier, supplier.apply(settings));
    }

    private static class_1792 registerSpawnEgg(String id, class_1299<? extends class_1308> type) {
        // Each egg goes through the shared register path, so it gets its key set exactly like the
        // other items.
        return register(id, settings -> new class_1826(type, settings));
    }
}
