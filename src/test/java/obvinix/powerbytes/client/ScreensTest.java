/*
 * Opens the stats and abilities screens with R and mouse clicks, checking the rows shown, the
 * upgrade buttons, slot editing and saving. It also collects every mod sprite the frames draw and
 * every mod texture named in model and particle JSON, and requires a PNG for each one.
 */
package obvinix.powerbytes.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.class_332;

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
        // Clicking the i-th "+" button once each spends the four points on health, defense,
        // technique and stamp, so technique goes from 100 to 101.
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
        // Once Clap is in a slot, it is no longer offered as clickable.
        assertFalse(frame().contains("\"Clap\"  [clickable]"));
        pick("technique_air_wind", "Z");
        pick("stamp_barrier", "B");
        // Putting Wind in Z inserts it ahead of Clap, and Barrier in B is appended, so the list
        // has no gaps.
        assertEquals(List.of(ability("technique_air_wind"), ability("technique_air_clap"), ability("stamp_barrier")), edited());
        game.click("Z", 1);
        game.click("V", 1);
        // Clicking Z and then V removes Wind, and the others shift up.
        assertEquals(List.of(ability("technique_air_clap"), ability("stamp_barrier")), edited());
        // Edits stay in the screen until they are saved.
        assertTrue(PowerBytesClient.stats.activeAbilities.isEmpty());

        game.click("Save", 1);
        assertInstanceOf(StatsScreen.class, game.client().currentScreen);
        // Saving returns to the stats screen, and the server list matches the client's.
        assertEquals(List.of(ability("technique_air_clap"), ability("stamp_barrier")), stats().activeAbilities);
        assertEquals(stats().activeAbilities, PowerBytesClient.stats.activeAbilities);
    }

    @Test
    void everySpriteTheFramesDrawAndEveryTextureTheModelsAndParticlesNameShipsItsPng() throws Exception {
        setup("air", "technique_air_wind");
        game.press("LEFT_ALT", 1);
        List<class_332> frames = new ArrayList<>(List.of(game.frame()));
        game.press("R", 1);
        frames.add(game.frame());
        game.click("Abilities", 1);
        game.click("Breeze", 1);
        class_332.DrawnText clap = game.frame().texts.stream().filter(t -> t.text().equals("Clap")).findFirst().get();
        game.client().mouseX = clap.clickX();
        // The mouse is placed over Clap so that the third frame draws the hovered background.
        game.client().mouseY = clap.clickY();
        frames.add(game.frame());
        Set<String> textures = new TreeSet<>();
        // Sprite ids in the mod's namespace become texture paths under gui/sprites.
        frames.forEach(f -> f.sprites.stream().map(class_332.DrawnSprite::id).filter(id -> id.method_12836().equals("powerbytes"))
                .forEach(id -> textures.add("gui/sprites/" + id.method_12832())));
        assertTrue(textures.containsAll(List.of("gui/sprites/ability_background_selected", "gui/sprites/ability_background_hovered")), textures.toString());
        Path assets = Path.of(getClass().getResource("/assets/powerbytes").toURI());
        // Only ids made of lowercase letters, underscores and slashes are matched.
        Pattern ownId = Pattern.compile("\"powerbytes:([a-z_/]+)\"");
        try (Stream<Path> files = Files.walk(assets)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                // The first path element under assets says whether the file is a model or a
                // particle definition.
                String folder = assets.relativize(file).getName(0).toString();
                Matcher named = ownId.matcher(Files.readString(file));
                while (named.find()) {
                    if (folder.equals("models")) textures.add(named.group(1));
                    // Names found in particle files get the particle/ prefix, while names in model
                    // files are used as they are.
                    if (folder.equals("particles")) textures.add("particle/" + named.group(1));
                }
            }
        }
        for (String texture : textures) assertNotNull(getClass().getResource("/assets/powerbytes/textures/" + texture + ".png"), texture);
    }

    private void pick(String ability, String slot) {
        game.click(ability(ability).getName().getString(), 1);
        game.click(slot, 1);
    }

    private List<?> edited() {
        return ((AbilitiesScreen) game.client().currentScreen).getActiveAbilities();
    }
}
