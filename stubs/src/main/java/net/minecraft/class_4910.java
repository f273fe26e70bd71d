// Stand-in for the host (Minecraft BlockStateModelGenerator): writes block states and block models.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.function.BiConsumer;

public class class_4910 {
    private final BiConsumer<class_2248, JsonElement> blockStateCollector;
    private final BiConsumer<class_1792, JsonElement> itemModelOutput; // kept for the real shape; unused by registerSimpleCubeAll
    private final BiConsumer<class_2960, JsonElement> modelCollector;

    // Glue ctor: the collectors of block states, item definitions and models.
    public class_4910(BiConsumer<class_2248, JsonElement> blockStateCollector, BiConsumer<class_1792, JsonElement> itemModelOutput,
                      BiConsumer<class_2960, JsonElement> modelCollector) {
        this.blockStateCollector = blockStateCollector;
        this.itemModelOutput = itemModelOutput;
        this.modelCollector = modelCollector;
    }

    // registerSimpleCubeAll: a cube_all model textured with block/<id> and a single-variant block state.
    public void method_25641(class_2248 block) {
        class_2960 modelId = class_7923.field_41175.method_10221(block).method_45138("block/");
        class_4943.CUBE_ALL.upload(modelId, Map.of("all", modelId), modelCollector);
        blockStateCollector.accept(block, singletonBlockState(modelId));
    }

    private static JsonObject singletonBlockState(class_2960 modelId) {
        JsonObject model = new JsonObject();
        model.addProperty("model", modelId.toString());
        JsonObject variants = new JsonObject();
        variants.add("", model);
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}
