/*
 * Keeps server-side cooldowns for each player and mirrors every change to that player's client. A
 * static tick hook counts down each online player's PbStats cooldowns. The server captured at
 * startup lets set find the player by playerUuid and send the new value. While bypassing is on,
 * set stores nothing and has reports false. sendSyncPayload pushes the whole map in one payload.
 */
package obvinix.powerbytes.system.cooldown;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.networking.s2c.cooldown.CooldownSetS2cPayload;
import obvinix.powerbytes.networking.s2c.cooldown.CooldownsSyncS2cPayload;

public class ServerCooldowns implements Cooldowns{
    private static MinecraftServer server;

    public static void register(){
        ServerLifecycleEvents.SERVER_STARTING.register(ServerCooldowns::onServerStarting);
        ServerTickEvents.END_SERVER_TICK.register(ServerCooldowns::onEndServerTick);
    }

    /**
     * This must run before any set with a non-null playerUuid, because set looks the player up
     * through this static field.
     */
    private static void onServerStarting(MinecraftServer server) {
        ServerCooldowns.server = server;
    }

    private static void onEndServerTick(MinecraftServer server) {
        server.method_3760().method_14571().forEach(player -> {
            final PbStats stats = PbServerData.getStats(player);
            if(stats == null){
                return;
            }
            // tick works on the map directly rather than through set, so no packet is sent per
            // tick.
            stats.cooldowns.tick();
        });
    }

    public ServerCooldowns(UUID playerUuid){
        this.playerUuid = playerUuid;
    }

    private final UUID playerUuid;
    private boolean bypassing;

    @Override
    public void set(String key, Integer value){
        // While bypassing, the value is neither stored nor sent, but existing entries still tick
        // down. The inherited remove also ends up here, because it calls set with 0.
        if(isBypassing()){
            return;
        }
        Cooldowns.super.set(key, value);
        // With a null playerUuid, or when the player is not found, the value is kept locally and
        // nothing is sent.
        if(playerUuid != null){
            class_3222 player = server.method_3760().method_14602(playerUuid);
            if(player != null){
                ServerPlayNetworking.send(player, new CooldownSetS2cPayload(key, value));
            }
        }
    }

    @Override
    public boolean has(String key) {
        return !isBypassing() && Cooldowns.super.has(key);
    }

    private final Map<String, Integer> map = new HashMap<>();

    @Override
    public Map<String, Integer> getMap() {
        return map;
    }

    public static void sendSyncPayload(class_3222 player){
        final PbStats stats = PbServerData.getStats(player);
        if(stats == null){
            return;
        }
        ServerPlayNetworking.send(player, new CooldownsSyncS2cPayload(stats.cooldowns.getMap()));
    }

    public UUID getPlayerUuid(){
        return playerUuid;
    }

    public void setBypassing(boolean bypassing) {
        this.bypassing = bypassing;
    }

    public boolean isBypassing() {
        return bypassing;
    }
}
