// Stand-in for the host (Minecraft EntityType): factory, spawn group, size and registry key of an entity kind.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> PLAYER = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("player"),
            class_1300.<class_1657>createNothing(class_1311.MISC).method_17687(0.6F, 1.8F).eyeHeight(1.62F)
                    .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60656("player"))));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width, height, eyeHeight;
    private final class_5321<class_1299<?>> registryKey;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, float eyeHeight, class_5321<class_1299<?>> registryKey) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.registryKey = registryKey;
    }

    /** A new entity of this type in the world (not yet added to it), or null for types that cannot be made so. */
    @Nullable
    public T create(class_1937 world) { return factory.create(this, world); }

    /** spawn: creates the entity at the bottom centre of the block, adds it to the world and returns it. */
    @Nullable
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = create(world);
        if (entity == null) return null;
        entity.setPosition(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        entity.setYaw(world.field_9229.method_43057() * 360.0F - 180.0F);
        world.spawnEntity(entity);
        return entity;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getEyeHeight() { return eyeHeight; }
    public String getTranslationKey() { return "entity." + registryKey.method_29177().method_12836() + "." + registryKey.method_29177().method_12832().replace('/', '.'); }
    @Override public String toString() { return registryKey.method_29177().toString(); }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        @Nullable T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F, height = 1.8F;
        private float eyeHeight = -1;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) { return new class_1300<>(factory, spawnGroup); }
        public static <T extends class_1297> class_1300<T> createNothing(class_1311 spawnGroup) { return new class_1300<>((type, world) -> null, spawnGroup); }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        /** build: the eye height defaults to 85% of the height, as in the game. */
        public class_1299<T> method_5905(class_5321<class_1299<?>> registryKey) {
            return new class_1299<>(factory, spawnGroup, width, height, eyeHeight < 0 ? height * 0.85F : eyeHeight, registryKey);
        }
    }
}
