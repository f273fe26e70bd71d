/*
 * Hooks three server events. On join and after respawn, PbHealthManager recomputes the player's
 * health. When an EntityWithReward dies and method_5529 on the damage source yields a player, that
 * player gains the entity's XP reward. Their stats are then synced back to them.
 */
package obvinix.powerbytes.registry.event;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.health.PbHealthManager;
import obvinix.powerbytes.system.helper.EntityWithReward;
import obvinix.powerbytes.util.LevelingUtils;

public class PbServerEvents {

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register(PbServerEvents::afterDeath);
        ServerPlayConnectionEvents.JOIN.register(PbServerEvents::onJoin);
        ServerPlayerEvents.AFTER_RESPAWN.register(PbServerEvents::afterRespawn);
    }

    private static void afterRespawn(class_3222 player, class_3222 newPlayer, boolean alive) {
        // newPlayer, the instance created by the respawn, is the one updated; the first parameter
        // is ignored.
        PbHealthManager.updateHealth(newPlayer);
    }

    private static void onJoin(class_3244 handler, PacketSender packetSender, MinecraftServer server) {
        // field_14140 of the connection handler is the joining player whose health is recomputed.
        PbHealthManager.updateHealth(handler.field_14140);
    }

    private static void afterDeath(class_1309 entity, class_1282 source) {
        // If method_5529 returns null or an entity that is not a player, the instanceof test fails
        // and no XP is granted. Mobs without EntityWithReward are skipped the same way.
        if (entity instanceof EntityWithReward e && source.method_5529() instanceof class_3222 player) {
            PbStats stats = PbServerData.getStats(player);

            // When no stats are stored for the player, both the reward and the sync are skipped.
            if (stats != null) {
                LevelingUtils.addXp(stats, e.getPbXpReward(player, stats, source));
                // The sync runs after addXp, so the payload carries the updated totals.
                PbServerData.sendSyncPayload(player);
            }
        }
    }
}
