/*
 * Makes the spawner a block with a block entity. It creates a SpawnerBlockEntity at each placed
 * position and supplies a ticker only in server worlds, so all spawner logic runs on the server.
 */
package obvinix.powerbytes.registry.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

import obvinix.powerbytes.registry.block.PbBlockEntities;
import obvinix.powerbytes.registry.block.entities.SpawnerBlockEntity;

public class SpawnerBlock extends class_2237 {

    public SpawnerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        // The codec rebuilds the block from its settings through the same constructor the registry
        // uses.
        return method_54094(SpawnerBlock::new);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SpawnerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Passes only the world and the requested type on, because the ticker decision does not
        // depend on the block state.
        return validateTicker(world, type);
    }

    // Ticks only on the server side
    @Nullable
    protected static <T extends class_2586> class_5558<T> validateTicker(class_1937 world, class_2591<T> givenType) {
        // method_31618 returns a ticker only when the requested type is the spawner's type, and
        // null otherwise. The lambda ignores its own world argument and uses the captured server
        // world.
        return world instanceof class_3218 serverWorld ? method_31618(givenType, PbBlockEntities.SPAWNER, (tickerWorld, pos, state, blockEntity) -> SpawnerBlockEntity.tick(serverWorld, pos, state, blockEntity)) : null;
    }
}
