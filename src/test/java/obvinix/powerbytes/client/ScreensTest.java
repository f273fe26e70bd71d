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
        for (String row : List.of("technique: technique.powerbytes.air", "stamp: stamp.powerbytes.barrier", "level: 0",
                "xp: 3/5", "skillpoints: 4", "health_level: 0", "stamp_level: 0")) {
            assertTrue(frame.contains("\"text.powerbytes." + row + "\""), row);
        }
        for (int i = 1; i <= 4; i++) game.click("+", i);
        frame = frame();
        for (String row : List.of("skillpoints: 0", "health_level: 1", "defense_level: 1", "technique_level: 101", "stamp_level: 1")) {
            assertTrue(frame.contains("\"text.powerbytes." + row + "\""), row);
        }
        assertEquals(101, PowerBytesClient.stats.techniqueLevel);
        game.click("text.powerbytes.abilities", 1);
        assertInstanceOf(AbilitiesScreen.class, game.client().currentScreen);
    }

    @Test
    void abilitiesScreenInsertsAppendsRemovesAndSaves() {
        setup("air");
        game.press("R", 1);
        game.click("text.powerbytes.abilities", 1);
        assertTrue(frame().contains("\"ability.powerbytes.technique_air_breeze\"  [clickable]"));
        pick("technique_air_clap", "Z");
        assertFalse(frame().contains("\"ability.powerbytes.technique_air_clap\"  [clickable]"));
        pick("technique_air_wind", "Z");
        pick("stamp_barrier", "B");
        assertEquals(List.of(ability("technique_air_wind"), ability("technique_air_clap"), ability("stamp_barrier")), edited());
        game.click("Z", 1);
        game.click("V", 1);
        assertEquals(List.of(ability("technique_air_clap"), ability("stamp_barrier")), edited());
        assertTrue(PowerBytesClient.stats.activeAbilities.isEmpty());

        game.click("text.powerbytes.save", 1);
        assertInstanceOf(StatsScreen.class, game.client().currentScreen);
        assertEquals(List.of(ability("technique_air_clap"), ability("stamp_barrier")), stats().activeAbilities);
        assertEquals(stats().activeAbilities, PowerBytesClient.stats.activeAbilities);
    }

    private void pick(String ability, String slot) {
        game.click("ability.powerbytes." + ability, 1);
        game.click(slot, 1);
    }

    private List<?> edited() {
        return ((AbilitiesScreen) game.client().currentScreen).getActiveAbilities();
    }
}
