/*
 * Adds two pools to the zombie loot table through Fabric's loot-table modify event, one for each
 * item. Each call to register adds another listener, so calling it twice would add the pools
 * twice.
 */
package obvinix.powerbytes.util;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

import obvinix.powerbytes.registry.item.PbItems;

public class PbLootTableModifier {
    private static final class_2960 ZOMBIE_ID = class_2960.method_60656("entities/zombie");

    public static void register() {
        LootTableEvents.MODIFY.register((key, builder, source, wrapper) -> {
            if (key.method_29177().equals(ZOMBIE_ID)) {
                // Each pool has a constant roll count of 1 and a 0.05 chance condition, so the two
                // drops are independent and a zombie can drop both.
                builder.method_336(class_55.method_347().method_352(class_44.method_32448(1f)).method_356(class_219.method_932(0.05f))
                        .method_351(class_77.method_411(PbItems.CHIP)));
                builder.method_336(class_55.method_347().method_352(class_44.method_32448(1f)).method_356(class_219.method_932(0.05f))
                        .method_351(class_77.method_411(PbItems.STAMP)));
            }
        });
    }
}
