// Stand-in for the host (Minecraft BlockEntity): per-position block data with NBT save and load.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2591<?> type;
    @Nullable
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
        if (!type.supports(state))
            throw new IllegalStateException("Invalid block entity " + type + " state at " + pos + ", got " + state);
    }

    public boolean method_11002() {
        return field_11863 != null;
    }

    /** Builds a block entity from saved NBT: the type comes from "id"; an unknown or unusable type gives null. */
    @Nullable
    public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt, class_7225.class_7874 registries) {
        class_2591<?> type;
        try {
            type = class_7923.field_41181.get(class_2960.method_60654(nbt.method_10558("id")));
        } catch (RuntimeException e) {
            return null;
        }
        if (type == null) return null;
        class_2586 blockEntity;
        try {
            blockEntity = type.instantiate(pos, state);
        } catch (RuntimeException e) {
            return null;
        }
        if (blockEntity == null) return null;
        // Nothing in this method is logged, and an exception from reading goes to the caller; the
        // game logs such a failure and returns null.
        blockEntity.method_11014(nbt, registries);
        return blockEntity;
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    public class_2487 createNbt(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    public class_2487 method_38242(class_7225.class_7874 registries) {
        class_2487 nbt = createNbt(registries);
        class_2960 id = class_7923.field_41181.method_10221(type);
        if (id == null) throw new IllegalStateException(this.getClass() + " is missing a mapping! This is a bug!");
        nbt.method_10582("id", id.toString());
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }

    public void method_11012() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void cancelRemoval() {
        removed = false;
    }

    public void setWorld(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2338 getPos() {
        return field_11867;
    }

    public class_2591<?> getType() {
        return type;
    }
}
