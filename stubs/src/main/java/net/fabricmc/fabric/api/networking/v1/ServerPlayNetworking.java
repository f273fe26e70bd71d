// Stand-in for the host (Fabric API): server-side play networking (one process, one connected client).
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        PayloadTypeRegistry.playC2S().assertRegistered(type.id());
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    // Server → client: encoded and decoded with the S2C codec, then handed to the client's receiver
    // when a client is connected.
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.transport(PayloadTypeRegistry.playS2C(), payload, player.method_5682().method_30611());
        if (class_310.isConnected()) {
            ClientPlayNetworking.receive(received);
        }
    }

    // Glue: the packet sender of a player's connection.
    public static PacketSender getSender(class_3222 player) {
        return payload -> send(player, payload);
    }

    // Glue: a payload that arrived from the client of the given player (already decoded).
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().id());
        if (handler == null) return;
        handler.receive(payload, new Context() {
            @Override
            public class_3222 player() {
                return player;
            }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
