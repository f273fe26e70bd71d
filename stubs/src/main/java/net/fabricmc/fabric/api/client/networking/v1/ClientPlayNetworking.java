// Stand-in for the host (Fabric API): client-side play networking (one process, one server).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.StandInGame;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        PayloadTypeRegistry.playS2C().assertRegistered(type.id());
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    // Client → server: encoded and decoded with the C2S codec, then handed to the server's receiver
    // as sent by the player this client plays.
    public static void send(class_8710 payload) {
        StandInGame game = StandInGame.current();
        class_3222 player = game == null ? null : game.player();
        if (player == null || !class_310.isConnected()) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        class_8710 received = PayloadTypeRegistry.transport(PayloadTypeRegistry.playC2S(), payload, player.method_5682().method_30611());
        // Runs the server handler now, on this thread; Fabric sends the packet over the connection
        // instead.
        ServerPlayNetworking.receive(player, received);
    }

    // Glue: a payload that arrived from the server (already decoded).
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().id());
        if (handler == null) return;
        handler.receive(payload, new Context() {
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
    }
}
