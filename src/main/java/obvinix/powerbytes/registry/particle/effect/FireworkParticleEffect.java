/*
 * Holds one int color for a particle effect and gives it two codecs: a map codec that reads and
 * writes the value under the key "color", and a packet codec built from the same getter. Both
 * rebuild the effect through the int constructor. getColor turns the int into a Vector3f through
 * class_9848.method_64963, and method_10295 ties every instance to PbParticles.FIREWORK.
 */
package obvinix.powerbytes.registry.particle.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_5699;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9848;

import org.joml.Vector3f;

import obvinix.powerbytes.registry.particle.PbParticles;

public class FireworkParticleEffect implements class_2394 {
    /**
     * Shared instance for callers that need an effect without choosing a color; it holds 0xFF0000.
     */
    public static final FireworkParticleEffect DEFAULT = new FireworkParticleEffect(0xFF0000);

    public static final MapCodec<FireworkParticleEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_5699.field_54067.fieldOf("color").forGetter(particle -> particle.color)
    ).apply(instance, FireworkParticleEffect::new));
    public static final class_9139<class_9129, FireworkParticleEffect> PACKET_CODEC = class_9139.method_56434(
            class_9135.field_49675, particle -> particle.color,
            FireworkParticleEffect::new
    );

    private final int color;

    public FireworkParticleEffect(int color) {
        this.color = color;
    }

    public Vector3f getColor() {
        return class_9848.method_64963(this.color);
    }

    @Override
    public class_2396<?> method_10295() {
        return PbParticles.FIREWORK;
    }
}
