// Stand-in for the host (Minecraft DataProvider): one data generator writing files under an output folder.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public interface class_2405 {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    // Glue: writes this provider's files.
    void run() throws IOException;

    // Glue: the provider's name (real method_10321 getName).
    String getName();

    // Glue: writes one JSON file, creating its folders.
    static void writeJson(Path path, JsonElement json) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, GSON.toJson(json), StandardCharsets.UTF_8);
    }
}
