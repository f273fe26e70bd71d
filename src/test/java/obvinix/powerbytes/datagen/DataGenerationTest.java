/*
 * Runs data generation into a temporary folder and reads back the language, block state, model and
 * item definition JSON it writes, checking sample entries in each.
 */
package obvinix.powerbytes.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.loader.impl.StandInLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    @TempDir
    Path out;

    private JsonObject read(String path) throws IOException {
        // Paths are relative to assets/powerbytes inside the output folder.
        return JsonParser.parseString(Files.readString(out.resolve("assets/powerbytes/" + path))).getAsJsonObject();
    }

    @Test
    void generationWritesTheLanguageBlockStateAndModelFiles() throws IOException {
        StandInLoader.runDatagen(out);

        JsonObject lang = read("lang/en_us.json");
        assertEquals("Breeze", lang.get("ability.powerbytes.technique_air_breeze").getAsString());
        assertEquals("Late Flower", lang.get("stamp.powerbytes.late_flower").getAsString());
        // A stamp's name is written under both its stamp key and its ability key.
        assertEquals("Late Flower", lang.get("ability.powerbytes.stamp_late_flower").getAsString());
        assertEquals("John", lang.get("entity.powerbytes.john").getAsString());
        assertEquals("Chip", lang.get("item.powerbytes.chip").getAsString());
        assertEquals("<Empty>", lang.get("text.powerbytes.empty").getAsString());

        assertEquals("powerbytes:block/spawner", read("blockstates/spawner.json")
                .getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString());
        assertEquals("minecraft:block/cube_all", read("models/block/stamp_barrier.json").get("parent").getAsString());
        assertEquals("minecraft:item/generated", read("models/item/chip.json").get("parent").getAsString());
        assertEquals("powerbytes:item/stamp", read("items/stamp.json").getAsJsonObject("model").get("model").getAsString());
        // The spawn egg's item model has two tint entries.
        assertEquals(2, read("items/adam_spawn_egg.json").getAsJsonObject("model").getAsJsonArray("tints").size());
    }
}
