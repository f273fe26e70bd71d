// Stand-in for the host (Fabric API): the codec of each custom payload, per direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import org.jetbrains.annotations.Nullable;

public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>("serverbound play");
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>("clientbound play");

    private final String direction;
    private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new LinkedHashMap<>();

    private PayloadTypeRegistry(String direction) {
        this.direction = direction;
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.containsKey(id.id())) {
            throw new IllegalArgumentException("Packet type " + id.id() + " is already registered!");
        }
        codecs.put(id.id(), codec);
    }

    // Glue: the codec registered for a payload id in this direction, or null.
    @Nullable
    public class_9139<? super B, ? extends class_8710> getCodec(class_2960 id) {
        return codecs.get(id);
    }

    // Glue: what the wire does to a payload: encode it with this direction's codec into a fresh
    // RegistryByteBuf and decode it again. An unregistered type fails as in the game.
    @SuppressWarnings("unchecked")
    public static class_8710 transport(PayloadTypeRegistry<class_9129> registry, class_8710 payload, class_5455 registries) {
        class_2960 id = payload.method_56479().id();
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) registry.getCodec(id);
        if (codec == null) {
            throw new IllegalArgumentException("Unknown " + registry.direction + " payload type: " + id);
        }
        class_9129 buf = new class_9129(Unpooled.buffer(), registries);
        codec.encode(buf, payload);
        return codec.decode(buf);
    }

    // Glue: the check the real Fabric API makes when a receiver is registered.
    public void assertRegistered(class_2960 id) {
        if (!codecs.containsKey(id)) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \""
                    + id + "\" for " + direction);
        }
    }
}
