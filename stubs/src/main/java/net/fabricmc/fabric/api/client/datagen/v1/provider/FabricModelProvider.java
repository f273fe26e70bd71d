// Stand-in for the host (Fabric API): generates a mod's block states, models and item definitions.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7923;

public abstract class FabricModelProvider implements class_2405 {
    protected final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    /**
     * Runs synchronously and writes each file straight to disk; Fabric's run takes a DataWriter,
     * writes through the data generator's cache and returns a CompletableFuture.
     */
    @Override
    public void run() throws IOException {
        Map<class_2248, JsonElement> blockStates = new LinkedHashMap<>();
        Map<class_2960, JsonElement> models = new LinkedHashMap<>();
        Map<class_1792, JsonElement> items = new LinkedHashMap<>();
        generateBlockStateModels(new class_4910(
                (block, json) -> putNew(blockStates, block, json, "Duplicate blockstate definition for " + block),
                (item, json) -> putNew(items, item, json, "Duplicate item model definition for " + item),
                (id, json) -> putNew(models, id, json, "Duplicate model definition for " + id)));
        generateItemModels(new class_4915(
                (item, json) -> putNew(items, item, json, "Duplicate item model definition for " + item),
                (id, json) -> putNew(models, id, json, "Duplicate model definition for " + id)));

        String modId = output.getModId();
        // As vanilla: every block needs a block state; a block item without a definition uses its block's model.
        List<class_2960> missingStates = new ArrayList<>();
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            if (id.method_12836().equals(modId) && !blockStates.containsKey(block)) missingStates.add(id);
        }
        if (!missingStates.isEmpty()) throw new IllegalStateException("Missing blockstate definitions for: " + missingStates);
        List<class_2960> missingItems = new ArrayList<>();
        for (class_1792 item : class_7923.field_41178) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            if (!id.method_12836().equals(modId) || items.containsKey(item)) continue;
            if (item instanceof class_1747 blockItem) {
                class_2960 blockModel = class_7923.field_41175.method_10221(blockItem.getBlock()).method_45138("block/");
                items.put(item, class_4915.itemDefinition(blockModel, null));
            } else {
                missingItems.add(id);
            }
        }
        if (!missingItems.isEmpty()) throw new IllegalStateException("Missing item model definitions for: " + missingItems);

        Path assets = output.getPath().resolve("assets");
        for (Map.Entry<class_2248, JsonElement> e : blockStates.entrySet()) {
            class_2960 id = class_7923.field_41175.method_10221(e.getKey());
            class_2405.writeJson(assets.resolve(id.method_12836()).resolve("blockstates").resolve(id.method_12832() + ".json"), e.getValue());
        }
        for (Map.Entry<class_2960, JsonElement> e : models.entrySet()) {
            class_2960 id = e.getKey();
            class_2405.writeJson(assets.resolve(id.method_12836()).resolve("models").resolve(id.method_12832() + ".json"), e.getValue());
        }
        for (Map.Entry<class_1792, JsonElement> e : items.entrySet()) {
            class_2960 id = class_7923.field_41178.method_10221(e.getKey());
            class_2405.writeJson(assets.resolve(id.method_12836()).resolve("items").resolve(id.method_12832() + ".json"), e.getValue());
        }
    }

    private static <K> void putNew(Map<K, JsonElement> map, K key, JsonElement json, String duplicateMessage) {
        if (map.putIfAbsent(key, json) != null) throw new IllegalStateException(duplicateMessage);
    }

    @Override
    public String getName() {
        return "Model Definitions";
    }
}
