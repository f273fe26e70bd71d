// Stand-in for the host (Minecraft PlayerManager): connects, disconnects and respawns the server's players.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public List<class_3222> method_14571() { return Collections.unmodifiableList(players); }

    @Nullable
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    @Nullable
    public class_3222 getPlayer(String name) {
        for (class_3222 p : players) if (p.method_5820().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** Joins a player at the world spawn: INIT fires with its new network handler, then JOIN. */
    public class_3222 connect(String name) {
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world, name);
        placeAtSpawn(player, world);
        class_3244 handler = new class_3244(server, player);
        players.add(player);
        world.spawnEntity(player);
        ServerPlayConnectionEvents.INIT.invoker().onPlayInit(handler, server);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, ServerPlayNetworking.getSender(player), server);
        return player;
    }

    /** The player leaves: DISCONNECT fires and it is taken out of the world. */
    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        players.remove(player);
        player.remove();
    }

    /**
     * Replaces the player by a new one with the same name and UUID, which takes over the network handler.
     * A dead player comes back at the spawn with full health; alive (returning from the End) it keeps place and health.
     */
    public class_3222 respawn(class_3222 oldPlayer, boolean alive) {
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world, oldPlayer.method_5820());
        if (alive) {
            player.setPosition(oldPlayer.method_19538());
            player.method_6033(oldPlayer.method_6032());
            // When alive, only position, health and hand items carry over; Minecraft copies much
            // more, such as inventory and experience.
            for (class_1268 hand : class_1268.values()) player.method_6122(hand, oldPlayer.method_5998(hand));
        } else {
            placeAtSpawn(player, world);
        }
        class_3244 handler = oldPlayer.field_13987;
        handler.field_14140 = player;
        player.field_13987 = handler;
        oldPlayer.remove();
        int index = players.indexOf(oldPlayer);
        if (index >= 0) players.set(index, player); else players.add(player);
        world.spawnEntity(player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, player, alive);
        return player;
    }

    private static void placeAtSpawn(class_3222 player, class_3218 world) {
        // Always column 0, 0 here; Minecraft uses the world's spawn point.
        player.setPosition(0.5, world.method_8624(class_2902.class_2903.field_13203, 0, 0), 0.5);
    }
}
