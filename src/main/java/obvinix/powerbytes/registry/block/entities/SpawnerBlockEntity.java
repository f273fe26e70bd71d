/*
 * Runs a spawner that brings out one living entity for each entry in its type list while a player
 * is in range. It removes those entities again when no player is near. Each tick runs through
 * tick(), which reads the shared spawned flag and tracked set. Killing an entity deletes its type
 * from the list, and once the list is empty the block breaks itself. Only the type list and range
 * are saved; the spawned flag and tracked entities are not.
 */
package obvinix.powerbytes.registry.block.entities;

import com.google.common.base.Predicates;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import obvinix.powerbytes.registry.block.PbBlockEntities;
import obvinix.powerbytes.util.helper.PbEffect;

public class SpawnerBlockEntity extends class_2586 {
    /**
     * Range in blocks, added on every side of the spawner's block box when looking for players.
     */
    private static final int DEFAULT_SIZE = 50;
    private int size = DEFAULT_SIZE;
    private boolean spawned = false;
    /**
     * Entities now alive from this spawner, used to despawn them and to notice which were killed.
     */
    private final Set<class_1309> spawnedEntities = new HashSet<>();
    /**
     * May hold the same type more than once; each entry spawns one entity.
     */
    private final List<class_1299<? extends class_1309>> entityTypes = new ArrayList<>();
    public SpawnerBlockEntity(class_2338 pos, class_2680 state) {
        super(PbBlockEntities.SPAWNER, pos, state);
    }

    /**
     * While the block works, either one spawn wave happens or a liveness check runs; with no
     * player near, the live wave is despawned so it can be spawned again later.
     */
    public static void tick(class_3218 world, class_2338 pos, class_2680 state, SpawnerBlockEntity spawner) {
        Set<class_1309> spawnedEntities = spawner.getSpawnedEntities();
        if (spawner.shouldWork()) {
            PbEffect.create(world).setOffset(1.0F).setParticle(class_2398.field_11215).play(pos.method_46558());

            if (!spawner.isSpawned()) {
                // The wave waits for this game rule and stays unspawned while it is off, retrying
                // on each tick.
                if (world.method_64395().method_8355(class_1928.field_19390)) {
                    spawner.getEntityTypes().forEach(spawner::spawnEntity);
                    spawner.setSpawned(true);
                }
            } else {
                // Killed entities are removed from the spawn list; otherwise they come back on the next spawn
                Iterator<class_1309> iterator = spawnedEntities.iterator();
                iterator.forEachRemaining(entity -> {
                    // An entity that is not alive but still has health above zero was removed some
                    // other way, so its type stays and it returns on the next wave.
                    if (!entity.method_5805()) {
                        iterator.remove();
                        // List.remove(Object) removes only the first matching entry, so with two
                        // zombie entries, killing one zombie leaves one entry.
                        if (entity.method_6032() <= 0) spawner.getEntityTypes().remove(entity.method_5864());
                    }
                });
            }
        }
        else {
            // No player nearby: despawn everything until one comes back
            if (spawner.isSpawned()) {
                spawnedEntities.forEach(class_1297::method_31472);
                spawnedEntities.clear();
                spawner.setSpawned(false);
            }
        }

        // An empty type list breaks the block without drops, whether or not the block is working.
        if (spawner.isCleared()) world.method_22352(pos, false);
    }

    @Override
    public void method_11012() {
        super.method_11012();
        // Removing the block entity also discards every entity it is still tracking.
        spawnedEntities.forEach(class_1297::method_31472);
        spawnedEntities.clear();
    }

    private class_1297 spawnEntity(class_1299<? extends class_1309> entityType) {
        // Spawns one block above the spawner, and assumes the block entity sits in a server world.
        class_1297 spawned = entityType.method_47821((class_3218) field_11863, field_11867.method_10084(), class_3730.field_16461);
        // A failed spawn is simply not tracked, because the instanceof check is false for null.
        if (spawned instanceof class_1309 livingEntity) {
            spawnedEntities.add(livingEntity);
        }
        return spawned;
    }


    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);

        class_2499 typeList = new class_2499();
        // Saves types as registry id strings in list order, so duplicates survive a save and load.
        entityTypes.forEach(entityType -> typeList.add(class_2519.method_23256(class_7923.field_41177.method_10221(entityType).toString())));

        nbt.method_10566("types", typeList);
        nbt.method_10569("size", size);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);

        // A missing size key keeps the current value, which is 50 on a new block entity.
        if (nbt.method_10545("size")) size = nbt.method_10550("size");
        // 8 is the NBT string type id
        class_2499 typeList = nbt.method_10554("types", 8);
        class_7225.class_7226<class_1299<?>> typeRegistry = registries.method_46762(class_7924.field_41266);
        // The saved types replace the current list, so reading into a loaded spawner adds none twice.
        entityTypes.clear();

        // Elements that are not strings, and ids that do not resolve in the entity registry, are
        // skipped without error.
        for (class_2520 element : typeList) {
            if (element instanceof class_2519 nbtString) {
                String idString = nbtString.method_10714();
                class_2960 id = class_2960.method_60654(idString);
                Optional<class_6880.class_6883<class_1299<?>>> optional = typeRegistry.method_46746(class_5321.method_29179(class_7924.field_41266, id));
                optional.ifPresent(type -> {
                    class_1299<?> value = type.comp_349();
                    entityTypes.add((class_1299<? extends class_1309>) value);
                });
            }
        }
    }

    public boolean shouldWork() {
        // With size 50, the one-block box grows by 50 on each side, so players within a 101-block
        // cube around the spawner count.
        return !isCleared() && method_11002() && !this.field_11863.method_8390(class_1657.class, new class_238(this.field_11867).method_1014(size), Predicates.alwaysTrue()).isEmpty();
    }

    public boolean isCleared() {
        return entityTypes.isEmpty();
    }

    public void setSpawned(boolean spawned) {
        this.spawned = spawned;
    }

    public boolean isSpawned() {
        return spawned;
    }

    public Set<class_1309> getSpawnedEntities() {
        return spawnedEntities;
    }

    public List<class_1299<? extends class_1309>> getEntityTypes() {
        return entityTypes;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
