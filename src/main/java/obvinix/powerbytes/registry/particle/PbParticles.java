/*
 * Registers the mod's particle types and, on the client, their factories. Four are simple types
 * with no parameters. The firework type carries a FireworkParticleEffect, whose codecs let its
 * data be saved and sent over the network. Registration happens as the static fields initialise
 * when the class is first used, and registerClient maps each type to the factory that builds its
 * particle.
 */
package obvinix.powerbytes.registry.particle;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.registry.particle.custom.CloudParticle;
import obvinix.powerbytes.registry.particle.custom.CutParticle;
import obvinix.powerbytes.registry.particle.custom.FireworkParticle;
import obvinix.powerbytes.registry.particle.custom.GambleParticle;
import obvinix.powerbytes.registry.particle.custom.LeafParticle;
import obvinix.powerbytes.registry.particle.effect.FireworkParticleEffect;

public class PbParticles {

    public static final class_2400 LEAF = of("leaf");
    public static final class_2400 CLOUD = of("cloud");
    public static final class_2400 CUT = of("cut");
    public static final class_2400 GAMBLE = of("gamble");
    public static final class_2396<FireworkParticleEffect> FIREWORK = of("firework", type -> FireworkParticleEffect.CODEC, type -> FireworkParticleEffect.PACKET_CODEC);

    /**
     * Has no body, but calling it still loads the class, which runs the registering initializers
     * above.
     */
    public static void register() {
    }

    /**
     * Client only; each factory is given a sprite provider for its type's textures.
     */
    public static void registerClient() {
        ParticleFactoryRegistry registry = ParticleFactoryRegistry.getInstance();
        registry.register(LEAF, LeafParticle.Factory::new);
        registry.register(CLOUD, CloudParticle.Factory::new);
        registry.register(CUT, CutParticle.Factory::new);
        registry.register(GAMBLE, GambleParticle.Factory::new);
        registry.register(FIREWORK, FireworkParticle.Factory::new);
    }

    private static class_2400 of(String id) {
        return class_2378.method_10230(class_7923.field_41180, PowerBytes.id(id), FabricParticleTypes.simple());
    }

    private static <T extends class_2394> class_2396<T> of(String id, Function<class_2396<T>, MapCodec<T>> codecGetter, Function<class_2396<T>, class_9139<? super class_9129, T>> packetCodecGetter) {
        // Each getter is handed the type itself, so a codec may refer to it. The firework getters
        // ignore that argument and return fixed codecs.
        return class_2378.method_10230(class_7923.field_41180, PowerBytes.id(id), new class_2396<T>(true){
            public MapCodec<T> method_29138() {
                return codecGetter.apply(this);
            }

            public class_9139<? super class_9129, T> method_56179() {
                return packetCodecGetter.apply(this);
            }
        });
    }
}
