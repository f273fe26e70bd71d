/*
 * Generates block-state and item model files for the mod during Fabric data generation. Block
 * models come from one loop over a fixed array of three blocks. Item models come from a per-item
 * call for each spawn egg and from a shared template for the plain items.
 */
package obvinix.powerbytes.datagen;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

import obvinix.powerbytes.registry.block.PbBlocks;
import obvinix.powerbytes.registry.item.PbItems;

public class PbModelProvider extends FabricModelProvider {

    public PbModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 gen) {
        for (class_2248 block : new class_2248[] {PbBlocks.STAMP_BARRIER, PbBlocks.STAMP_LATE_FLOWER, PbBlocks.SPAWNER}) {
            gen.method_25641(block);
        }
    }

    @Override
    public void generateItemModels(class_4915 gen) {
        // Each spawn egg call passes the item together with two hex integers.
        gen.method_65428(PbItems.JOHN_SPAWN_EGG, 0x2C2C2C, 0x212121);
        gen.method_65428(PbItems.LUCKY_SPAWN_EGG, 0xE2E2E2, 0xC2B89C);
        gen.method_65428(PbItems.ADAM_SPAWN_EGG, 0x765050, 0xA09999);

        for (class_1792 item : new class_1792[] {PbItems.CHIP, PbItems.STAMP}) {
            gen.method_65442(item, class_4943.field_22938);
        }
        // The array is empty, so this loop registers nothing as written; items placed in it would
        // get field_22939 instead of the field_22938 template used above.
        for (class_1792 item : new class_1792[] {}) {
            gen.method_65442(item, class_4943.field_22939);
        }
    }
}
