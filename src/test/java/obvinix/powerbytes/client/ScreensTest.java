package obvinix.powerbytes.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.ui.screen.StatsScreen;
import obvinix.powerbytes.ui.screen.abilities.AbilitiesScreen;

class ScreensTest extends ClientTest {
    @Test
    void statsScreenShowsTheClientStatsAndItsButtonsUpgrade() {
        setup("air");
        run("/powerbytes set_stat @s skillPoints 4");
        run("/powerbytes set_stat @s xp 3");
        game.press("R", 1);
        String frame = frame();
        for (String row : List.of("Technique: Air", "Stamp: Barrier", "Level: 0",
                "Xp: 3/5", "Skill Points: 4", "Health Level: 0", "Stamp Level: 0")) {
            assertTrue(frame.contains("\"" + row + "\""), row);
        }
        for (int i = 1; i <= 4; i++) game.click("+", i);
        frame = frame();
        for (String row : List.of("Skill Points: 0", "Health Level: 1", "Defense Level: 1", "Technique Level: 101", "Stamp Level: 1")) {
            assertTrue(frame.contains("\"" + row + "\""), row);
        }
        assertEquals(101, PowerBytesClient.stats.techniqueLevel);
        game.click("Abilities", 1);
        assertInstanceOf(AbilitiesScreen.class, game.client().currentScreen);
    }

    @Test
    void abilitiesScreenInsertsAppendsRemovesAndSaves() {
        setup("air");
        game.press("R", 1);
        game.click("Abilities", 1);
        assertTrue(frame().contains("\"Breeze\"  [clickable]"));
        pick("technique_air_clap", "Z");
        assertFalse(frame().contains("\"Clap\"  [clickable]"));
        pick("technique_air_wind", "Z");
        pick("stamp_barrier", "B");
        assertEquals(List.of(ability("technique_air_wind"), ability("technique_air_clap"), ability("stamp_barrier")), edited());
        game.click("Z", 1);
        game.click("V", 1);
        assertEquals(List.of(ability("technique_air_clap"), ability("stamp_barrier")), edited());
        assertTrue(PowerBytesClient.stats.activeAbilities.isEmpty());

        game.click("Save", 1);
        assertInstanceOf(StatsScreen.class, game.client().currentScreen);
        assertEquals(List.of(ability("technique_air_clap"), ability("stamp_barrier")), stats().activeAbilities);
        assertEquals(stats().activeAbilities, PowerBytesClient.stats.activeAbilities);
    }

    private void pick(String ability, String slot) {
        game.click(ability(ability).getName().getString(), 1);
        game.click(slot, 1);
    }

    private List<?> edited() {
        return ((AbilitiesScreen) game.client().currentScreen).getActiveAbilities();
    }
}
