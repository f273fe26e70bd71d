// Stand-in for the host (Fabric API): the client's particle factory for each particle type.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;
import org.jetbrains.annotations.Nullable;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    private final Map<class_2396<?>, PendingParticleFactory<?>> pending = new HashMap<>();

    private ParticleFactoryRegistry() {
    }

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    // The factory is made when first needed, with the sprite provider of the type's sprites.
    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
        factories.remove(type);
        pending.put(type, constructor);
    }

    // Glue: the factory for a particle type (raw, so it takes that type's effects), or null when none is registered.
    @Nullable
    @SuppressWarnings({"rawtypes", "unchecked"})
    public class_707 getFactory(class_2396<?> type) {
        class_707<?> factory = factories.get(type);
        if (factory == null) {
            PendingParticleFactory constructor = pending.remove(type);
            if (constructor == null) return null;
            class_2960 id = class_7923.field_41180.method_10221(type);
            factory = constructor.create(class_4002.of(id));
            factories.put(type, factory);
        }
        return factory;
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 provider);
    }
}
