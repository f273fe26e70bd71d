/*
 * Client entry point that registers the client-side listeners, ability manager, keybindings,
 * cooldowns, particles, entities and events, then hooks CombatHud into HUD rendering. It also
 * holds static combat state shared across the client: the stats, the combat-mode flag and a
 * 1-based page index that nextPage and previousPage cycle through, wrapping at both ends.
 */
package obvinix.powerbytes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.ClientAbilityManager;
import obvinix.powerbytes.networking.listener.ClientNetworkListener;
import obvinix.powerbytes.registry.PbKeybindings;
import obvinix.powerbytes.registry.entity.PbEntities;
import obvinix.powerbytes.registry.event.PbClientEvents;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.cooldown.ClientCooldowns;
import obvinix.powerbytes.ui.hud.CombatHud;

public class PowerBytesClient implements ClientModInitializer {
    /**
     * Must be assigned before maxPage, nextPage or previousPage run, because maxPage reads its
     * activeAbilities list.
     */
    public static PbStats stats;
    public static boolean combatMode = false;
    public static int combatPage = 1;
    public static ClientCooldowns cooldowns = new ClientCooldowns();

    @Override
    public void onInitializeClient() {
        ClientNetworkListener.register();
        ClientAbilityManager.register();
        PbKeybindings.register();
        ClientCooldowns.register();
        PbParticles.registerClient();
        PbEntities.registerClient();
        PbClientEvents.register();

        HudRenderCallback.EVENT.register(new CombatHud());
    }

    /**
     * Stores the page as given, with no clamping to the 1..maxPage() range.
     */
    public static void setPage(int page) {
        combatPage = page;
    }

    /**
     * Wraps from the last page back to 1; with maxPage() of 2, page 2 goes to 1 and page 1 goes to
     * 2.
     */
    public static void nextPage() {
        if (combatPage + 1 > maxPage()) {
            combatPage = 1;
        } else {
            combatPage++;
        }
    }

    /**
     * Wraps from page 1 to maxPage(), mirroring nextPage.
     */
    public static void previousPage() {
        if (combatPage - 1 < 1) {
            combatPage = maxPage();
        } else {
            combatPage--;
        }
    }

    /**
     * Integer division by 5 plus one, so 0 abilities give 1 page and 7 abilities give 7 / 5 + 1 =
     * 2.
     */
    public static int maxPage() {
        return stats.activeAbilities.size() / 5 + 1;
    }

    public static int getPage() {
        return combatPage;
    }
}
