// Stand-in for the host (SpriteProvider): the sprites of one particle type, picked by age or at random.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public interface class_4002 {
    class_2960 getSprite(int age, int maxAge);

    class_2960 getSprite(class_5819 random);

    /** Glue: a provider over a fixed sprite list; with none, picking a sprite fails, as in the game. */
    static class_4002 of(List<class_2960> sprites) {
        List<class_2960> list = List.copyOf(sprites);
        return new class_4002() {
            // A maxAge of zero counts as one here; the game divides by it directly and throws.
            @Override public class_2960 getSprite(int age, int maxAge) { return list.get(age * (list.size() - 1) / Math.max(1, maxAge)); }
            @Override public class_2960 getSprite(class_5819 random) { return list.get(random.method_43048(list.size())); }
            @Override public String toString() { return "SpriteProvider" + list; }
        };
    }

    /** Glue: the sprites listed in assets/<ns>/particles/<path>.json ("textures"); none if it is absent. */
    static class_4002 of(class_2960 typeId) {
        String res = "assets/" + typeId.method_12836() + "/particles/" + typeId.method_12832() + ".json";
        List<class_2960> sprites = new ArrayList<>();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(res)) {
            if (in != null) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonArray textures = json.getAsJsonArray("textures");
                if (textures != null) textures.forEach(t -> sprites.add(class_2960.method_60654(t.getAsString())));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return of(sprites);
    }
}
