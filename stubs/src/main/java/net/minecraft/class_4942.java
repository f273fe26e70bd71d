// Stand-in for the host (Minecraft data generator Model): a parent model plus the texture keys it needs.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

public class class_4942 {
    private final Optional<class_2960> parent;
    private final Optional<String> variant;
    private final List<String> requiredTextures;

    // Glue ctor (the real one takes TextureKeys; here they are their names, e.g. "all", "layer0").
    public class_4942(Optional<class_2960> parent, Optional<String> variant, String... requiredTextures) {
        this.parent = parent;
        this.variant = variant;
        this.requiredTextures = List.of(requiredTextures);
    }

    // Glue (real upload(Identifier, TextureMap, BiConsumer)): hands the model JSON to the collector, returns its id.
    public class_2960 upload(class_2960 id, Map<String, class_2960> textures, BiConsumer<class_2960, JsonElement> modelCollector) {
        Map<String, class_2960> used = new LinkedHashMap<>();
        for (String key : requiredTextures) {
            class_2960 texture = textures.get(key);
            // Stops at the first missing key; the game reports every missing key at once.
            if (texture == null) {
                throw new IllegalStateException("Provided TextureMap is missing required keys: [" + key + "]");
            }
            used.put(key, texture);
        }
        modelCollector.accept(id, createJson(used));
        return id;
    }

    // Glue: the model file content, as vanilla writes it.
    public JsonObject createJson(Map<String, class_2960> textures) {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        if (!textures.isEmpty()) {
            JsonObject texturesJson = new JsonObject();
            textures.forEach((key, texture) -> texturesJson.addProperty(key, texture.toString()));
            json.add("textures", texturesJson);
        }
        return json;
    }
}
