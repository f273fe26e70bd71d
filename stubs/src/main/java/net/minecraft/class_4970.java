// Stand-in for the host (Minecraft AbstractBlock): block settings and the block state every block holds.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    /** Settings are not serialised (as in the game: a unit codec under "properties"). */
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> blockFromSettings) {
        return RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.unit(class_2251::create).fieldOf("properties").forGetter(class_4970::getSettings)
        ).apply(instance, blockFromSettings));
    }

    public class_2251 getSettings() {
        return settings;
    }

    public static class class_2251 {
        ToIntFunction<class_2680> luminance = state -> 0;
        boolean collidable = true;
        boolean air;
        float hardness, resistance;
        class_5321<class_2248> registryKey;

        public static class_2251 create() {
            return new class_2251();
        }

        /** Copies the block's settings, but not its registry key (as in 1.21.4). */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 from = block.settings, s = new class_2251();
            s.luminance = from.luminance;
            s.collidable = from.collidable;
            s.air = from.air;
            s.hardness = from.hardness;
            s.resistance = from.resistance;
            return s;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.registryKey = key;
            return this;
        }

        public class_2251 noCollision() {
            this.collidable = false;
            return this;
        }

        public class_2251 air() {
            this.air = true;
            return this;
        }

        public class_2251 strength(float hardness, float resistance) {
            this.hardness = hardness;
            // Resistance is stored exactly as given, so a negative value stays negative; the game
            // clamps it to at least zero.
            this.resistance = resistance;
            return this;
        }
    }

    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 getBlock() {
            return block;
        }

        /** A block is in a tag when the tag's JSON lists its registry id. */
        public boolean method_26164(class_6862<class_2248> tag) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            return id != null && tag.contains(id);
        }

        public boolean method_51366() {
            return block.settings.collidable;
        }

        public boolean isAir() {
            return block.settings.air;
        }

        @Override
        public String toString() {
            return "Block{" + class_7923.field_41175.method_10221(block) + "}";
        }
    }
}
