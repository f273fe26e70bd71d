/*
 * Checks that server-side changes reach the client's copies of stats, cooldowns and running
 * abilities, and that disconnecting resets all of them. The cooldown map is captured once at the
 * start, so the later checks on that same object show the client changing it in place rather than
 * swapping it.
 */
package obvinix.powerbytes.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.ClientAbilityManager;
import obvinix.powerbytes.networking.s2c.ability.AbilityStateS2cPayload;

class ClientStateTest extends ClientTest {
    @Test
    void syncsUpdateTheClientAndLeavingResetsIt() {
        PbStats before = PowerBytesClient.stats;
        run("/powerbytes set_stat @s level 7");
        // A stats sync replaces the client's stats object instead of editing the old one.
        assertNotSame(before, PowerBytesClient.stats);
        assertEquals(7, PowerBytesClient.stats.level);

        Map<String, Integer> cooldowns = PowerBytesClient.cooldowns.getMap();
        stats().cooldowns.set("a", 2);
        stats().cooldowns.set("b", 40);
        assertEquals(Map.of("a", 2, "b", 40), cooldowns);
        game.tick(1);
        // The client counts each cooldown down every tick and drops an entry when it reaches zero:
        // "a" goes 2, 1, then gone.
        assertEquals(Map.of("a", 1, "b", 39), cooldowns);
        game.tick(1);
        assertEquals(Map.of("b", 38), cooldowns);
        run("/powerbytes cooldowns @s clear");
        assertTrue(cooldowns.isEmpty());

        var wind = ability("technique_air_wind");
        ServerPlayNetworking.send(player(), new AbilityStateS2cPayload(wind, true));
        assertTrue(ClientAbilityManager.getActiveAbilities().contains(wind));
        ServerPlayNetworking.send(player(), new AbilityStateS2cPayload(wind, false));
        assertTrue(ClientAbilityManager.getActiveAbilities().isEmpty());

        ServerPlayNetworking.send(player(), new AbilityStateS2cPayload(wind, true));
        stats().cooldowns.set("a", 20);
        game.press("LEFT_ALT", 1);
        // Combat mode and page 2 are set before disconnecting so that the reset to off and page 1
        // can be seen.
        PowerBytesClient.setPage(2);
        game.client().disconnect();
        assertEquals(0, PowerBytesClient.stats.level);
        assertFalse(PowerBytesClient.combatMode);
        assertEquals(1, PowerBytesClient.combatPage);
        assertTrue(cooldowns.isEmpty());
        assertTrue(ClientAbilityManager.getActiveAbilities().isEmpty());
    }
}
