// Stand-in for the host (Minecraft PersistentStateManager): loads states from <world>/data/<id>.dat and saves the dirty ones.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_26 {
    private final Path directory;
    private final class_7225.class_7874 registries;
    private final Map<String, class_18> loaded = new LinkedHashMap<>();

    public class_26(Path directory, class_7225.class_7874 registries) {
        this.directory = directory;
        this.registries = registries;
    }

    public Path getFile(String id) { return directory.resolve(id + ".dat"); }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            state = readFromFile(type, id);
            if (state == null) state = type.constructor().get();
            loaded.put(id, state);
        }
        return (T) state;
    }

    private <T extends class_18> T readFromFile(class_18.class_8645<T> type, String id) {
        Path file = getFile(id);
        if (!Files.exists(file)) return null;
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(file)))) {
            return type.deserializer().apply(class_2487.read(in).method_10562("data"), registries);
        } catch (IOException e) {
            // A read failure throws here, where the game logs it and falls back to a new state;
            // this stub also skips the game's data-fixer update of older data.
            throw new UncheckedIOException("Could not read saved data " + file, e);
        }
    }

    /** Writes every dirty state as {"data": ..., "DataVersion": ...} (gzipped NBT, as the game does). */
    public void save() {
        loaded.forEach((id, state) -> {
            if (!state.isDirty()) return;
            class_2487 root = new class_2487();
            root.method_10566("data", state.method_75(new class_2487(), registries));
            // A fixed number in this stub, where the game writes its own current save version.
            root.method_10569("DataVersion", 4189);
            try {
                Files.createDirectories(directory);
                try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(getFile(id))))) {
                    root.write(out);
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Could not save data " + id, e);
            }
            state.setDirty(false);
        });
    }
}
