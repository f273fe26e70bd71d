// Stand-in for the host (Minecraft World): a flat world (stone below y 64, air above) with block changes, block entities and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1945, class_4538, class_1924 {
    public static final int BOTTOM_Y = -64, HEIGHT = 384, GROUND_TOP = 63;

    /** A sound played in the world, kept for tests and the example. */
    public record SoundRecord(class_2960 sound, double x, double y, double z, float volume, float pitch) {}

    public final class_5819 field_9229 = class_5819.method_43047();   // random
    public final boolean field_9236;                                   // isClient
    public final List<SoundRecord> sounds = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    @Nullable private final class_5455 registryManager;
    protected long time;

    protected class_1937(boolean isClient) { this(isClient, null); }

    protected class_1937(boolean isClient, @Nullable class_5455 registryManager) {
        this.field_9236 = isClient;
        this.registryManager = registryManager;
    }

    @Override public int method_31605() { return HEIGHT; }
    @Override public int getBottomY() { return BOTTOM_Y; }

    @Override
    public class_5455 method_30349() { return registryManager != null ? registryManager : class_8111.defaultRegistryManager(); }

    /** A damage source of the given type, its entry taken from this world's damage type registry. */
    public class_1282 getDamageSource(class_5321<class_8110> type, @Nullable class_1297 source, @Nullable class_1297 attacker) {
        class_2378<class_8110> registry = method_30349().method_30530(class_7924.field_42534);
        return new class_1282(registry.getEntry(type).orElseThrow(() -> new IllegalStateException("Missing damage type " + type)), source, attacker);
    }

    // Blocks
    protected class_2680 getDefaultState(int y) {
        return y >= BOTTOM_Y && y <= GROUND_TOP ? class_2246.STONE.method_9564() : class_2246.AIR.method_9564();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : getDefaultState(pos.method_10264());
    }

    /** Replaces the state; a changed block drops its old block entity and makes its own when it has one. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (isOutOfHeightLimit(pos.method_10264())) return false;
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state == getDefaultState(pos.method_10264())) blocks.remove(pos); else blocks.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            if (blockEntities.containsKey(pos)) method_8544(pos);
            if (state.getBlock() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                if (blockEntity != null) method_8438(blockEntity);
            }
        }
        return true;
    }

    /** Sets the block to air; there are no item entities here, so nothing drops. */
    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        if (method_8320(pos).isAir()) return false;
        return method_8652(pos, class_2246.AIR.method_9564(), 3);
    }

    /** The Y just above the highest block in the column that counts for the heightmap. */
    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        for (int y = getTopYInclusive(); y >= BOTTOM_Y; y--) {
            if (heightmap.counts(method_8320(new class_2338(x, y, z)))) return y + 1;
        }
        return BOTTOM_Y;
    }

    // Block entities
    @Override
    @Nullable
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public Collection<class_2586> getBlockEntities() { return new ArrayList<>(blockEntities.values()); }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.setWorld(this);
        blockEntity.cancelRemoval();
        class_2586 old = blockEntities.put(blockEntity.getPos(), blockEntity);
        if (old != null && old != blockEntity) old.method_11012();
    }

    public void method_8544(class_2338 pos) {
        class_2586 old = blockEntities.remove(pos);
        if (old != null) old.method_11012();
    }

    // Entities
    public boolean spawnEntity(class_1297 entity) {
        if (entities.contains(entity)) return false;
        entity.setWorld(this);
        entities.add(entity);
        return true;
    }

    public void removeEntity(class_1297 entity) { entities.remove(entity); }

    /** The entities in the world that are not removed. */
    public List<class_1297> getEntities() {
        List<class_1297> live = new ArrayList<>();
        for (class_1297 e : entities) if (!e.isRemoved()) live.add(e);
        return live;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (!e.isRemoved() && entityClass.isInstance(e) && e.getBoundingBox().intersects(box) && predicate.test(entityClass.cast(e)))
                found.add(entityClass.cast(e));
        }
        return found;
    }

    // Sounds
    public void method_43128(@Nullable class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // The game sends the sound to nearby players other than source, but this stub only records
        // it and ignores source.
        sounds.add(new SoundRecord(sound.id(), x, y, z, volume, pitch));
    }
}
