// Stand-in for the host (Fabric Loader): reads fabric.mod.json from the classpath and runs its entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public final class StandInLoader {
    private static List<JsonObject> mods;
    private static final Set<String> RAN = new HashSet<>();

    // Every fabric.mod.json on the classpath, parsed.
    public static synchronized List<JsonObject> mods() {
        if (mods == null) {
            List<JsonObject> found = new ArrayList<>();
            try {
                Enumeration<URL> urls = loader().getResources("fabric.mod.json");
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        // Only the JSON is read here: "depends" and the schema are not checked,
                        // whereas Fabric Loader refuses to launch when a declared dependency is
                        // missing.
                        found.add(JsonParser.parseReader(reader).getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Could not read fabric.mod.json", e);
            }
            if (found.isEmpty()) throw new IllegalStateException("No fabric.mod.json on the classpath");
            mods = Collections.unmodifiableList(found);
        }
        return mods;
    }

    // The id of the (first) mod.
    public static String modId() {
        return mods().get(0).get("id").getAsString();
    }

    // The entrypoint classes declared under a key ("main", "client", "fabric-datagen"), instantiated.
    public static <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                // An entry's "adapter" is ignored, and only a class name with a no-argument
                // constructor works; Fabric Loader's default adapter also accepts "Class::field"
                // and "Class::method" references.
                String value = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                result.add(type.cast(instantiate(value)));
            }
        }
        return result;
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className, true, loader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + className, e);
        }
    }

    // Runs the "main" then the "client" entrypoints, once per process (registries are global).
    public static synchronized void initialize() {
        if (RAN.add("main")) {
            for (ModInitializer init : getEntrypoints("main", ModInitializer.class)) init.onInitialize();
        }
        if (RAN.add("client")) {
            for (ClientModInitializer init : getEntrypoints("client", ClientModInitializer.class)) init.onInitializeClient();
        }
    }

    // Runs the "fabric-datagen" entrypoints into the output folder (after main and client, as Fabric's datagen run does).
    public static void runDatagen(Path output) {
        initialize();
        FabricDataGenerator generator = new FabricDataGenerator(output, modId());
        for (DataGeneratorEntrypoint entrypoint : getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
        }
        generator.run();
    }

    private static ClassLoader loader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : StandInLoader.class.getClassLoader();
    }
}
