/*
 * Registers a disconnect listener that wipes the client's cached PbStats, combat mode, combat
 * page, cooldown map and active abilities. Nothing from one connection then carries into the next.
 */
package obvinix.powerbytes.registry.event;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_310;
import net.minecraft.class_634;

import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.ClientAbilityManager;

public class PbClientEvents {

    public static void register() {
        // Each call adds another listener, so register should run once.
        ClientPlayConnectionEvents.DISCONNECT.register(PbClientEvents::onDisconnect);
    }

    private static void onDisconnect(class_634 handler, class_310 client) {
        // Reset client-side state
        PowerBytesClient.stats = new PbStats();
        PowerBytesClient.combatMode = false;
        PowerBytesClient.combatPage = 1;
        // Empties the existing map in place; the cooldowns object itself is kept.
        PowerBytesClient.cooldowns.getMap().clear();
        ClientAbilityManager.getActiveAbilities().clear();
    }
}
