/*
 * Drives keyboard input through the client and checks combat mode, page turning, slot activation
 * and the HUD text. running is the client's live set of active abilities and is read after each
 * step. LEFT_ALT toggles combat mode, "]" and "[" turn pages, and slot keys start abilities only
 * while combat mode is on.
 */
package obvinix.powerbytes.client;

import static obvinix.powerbytes.PowerBytesClient.combatMode;
import static obvinix.powerbytes.PowerBytesClient.combatPage;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.StandInGame;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.manager.ability.ClientAbilityManager;
import obvinix.powerbytes.networking.s2c.ability.AbilityStateS2cPayload;
import obvinix.powerbytes.system.ability.type.ActiveAbility;

class KeysAndHudTest extends ClientTest {
    final Set<ActiveAbility> running = ClientAbilityManager.getActiveAbilities();

    @Test
    void keysToggleCombatTurnPagesAndStartTheSlotOfThePage() {
        // Jet is the sixth entry in the list, and it is the ability that Z starts on page 2.
        setup("firework", "technique_firework_firework", "technique_firework_encore", "technique_firework_final_blast",
                "technique_firework_show", "stamp_barrier", "technique_firework_jet");
        ActiveAbility jet = ability("technique_firework_jet");
        // Outside combat mode, Z starts nothing.
        game.press("Z", 1);
        assertTrue(running.isEmpty());
        game.press("LEFT_ALT", 1);
        assertTrue(combatMode);
        game.press("]", 1);
        assertEquals(2, combatPage);
        game.press("]", 1);
        // With two pages, "]" on page 2 wraps to page 1 and "[" on page 1 wraps to page 2.
        assertEquals(1, combatPage);
        game.press("[", 1);
        assertEquals(2, combatPage);

        int z = StandInGame.keyCode("Z");
        game.client().keyPressed(z);
        game.tick(2);
        assertEquals(Set.of(jet), running);
        game.press("[", 1);
        game.press("LEFT_ALT", 1);
        // While Z is held, the page and combat-mode keys are ignored: the page stays at 2 and
        // combat mode stays on.
        assertEquals(2, combatPage);
        assertTrue(combatMode);
        game.client().keyReleased(z);
        game.tick(2);
        // Releasing Z stops jet and puts its cooldown on the client.
        assertTrue(running.isEmpty());
        assertTrue(PowerBytesClient.cooldowns.has(jet.getCooldownId()));
        game.press("LEFT_ALT", 1);
        assertFalse(combatMode);
    }

    @Test
    void aHeldKeyNeverStartsItsAbilityTwice() {
        setup("probability", "technique_probability_last_chance");
        ActiveAbility lastChance = ability("technique_probability_last_chance");
        game.press("LEFT_ALT", 1);
        int z = StandInGame.keyCode("Z");
        game.client().keyPressed(z);
        game.tick(1);
        // A second press while held would reach the server as a click that force-stops it.
        game.client().keyPressed(z);
        game.tick(3);
        game.client().keyReleased(z);
        game.tick(1);
        // Last Chance keeps running after it is released, and one new click stops it.
        assertEquals(Set.of(lastChance), running);
        game.press("Z", 1);
        game.tick(1);
        assertTrue(running.isEmpty());
    }

    @Test
    void hudShowsThePageRowsAndTheirStateOnlyInCombatMode() {
        setup("air", "technique_air_wind", "technique_air_clap");
        assertFalse(frame().contains("Page"));
        game.press("LEFT_ALT", 1);
        String frame = frame();
        assertTrue(frame.contains("\"Page: 1\""), frame);
        assertTrue(frame.contains("\"[Z] Wind\""), frame);
        assertTrue(frame.contains("powerbytes:ability/icon/technique_air_wind"), frame);
        // The empty third slot is drawn grey with the "<Empty>" text and the empty icon.
        assertTrue(frame.contains("\"[C] \" #808080 \"<Empty>\""), frame);
        assertTrue(frame.contains("powerbytes:ability/empty_ability_icon"), frame);

        ActiveAbility wind = ability("technique_air_wind"), clap = ability("technique_air_clap");
        ServerPlayNetworking.send(player(), new AbilityStateS2cPayload(wind, true));
        ServerPlayNetworking.send(player(), new AbilityStateS2cPayload(clap, true));
        frame = frame();
        // The running abilities are drawn in the colours the HUD gives them.
        assertTrue(frame.contains("#FFFF55 \"Wind\""), frame);
        assertTrue(frame.contains("#57FFE1 \"Clap\""), frame);
        stats().cooldowns.set(clap.getCooldownId(), 50);
        // A cooldown of 50 ticks is shown in seconds: 50 / 20 = 2.5.
        assertTrue(frame().contains("#FF0000 \"Clap (2.5)\""));
        ServerPlayNetworking.send(player(), new AbilityStateS2cPayload(wind, false));
        ServerPlayNetworking.send(player(), new AbilityStateS2cPayload(clap, false));

        game.press("F1", 1);
        // F1 hides the HUD, and pressing it again shows it.
        assertFalse(frame().contains("Page"));
        game.press("F1", 1);
        assertTrue(frame().contains("Page"));
    }
}
