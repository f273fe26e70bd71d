/*
 * Registers the spawner's block entity type, bound to the spawner block and stored under the mod's
 * namespace. Calling the empty register() loads the class, which runs the static registration.
 */
package obvinix.powerbytes.registry.block;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.registry.block.entities.SpawnerBlockEntity;

public class PbBlockEntities {
    public static final class_2591<SpawnerBlockEntity> SPAWNER = register("spawner", FabricBlockEntityTypeBuilder.create(SpawnerBlockEntity::new, PbBlocks.SPAWNER).build());

    public static void register() {}

    /**
     * Registers the type under the mod-namespaced id and returns the same object, so a field can
     * be set from the call.
     */
    public static <T extends class_2591<?>> T register(String path, T blockEntityType) {
        return class_2378.method_10230(class_7923.field_41181, PowerBytes.id(path), blockEntityType);
    }
}
