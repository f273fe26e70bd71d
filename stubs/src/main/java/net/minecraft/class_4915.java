// Stand-in for the host (Minecraft ItemModelGenerator): writes item models and item definitions.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.function.BiConsumer;

public class class_4915 {
    private final BiConsumer<class_1792, JsonElement> output;
    private final BiConsumer<class_2960, JsonElement> modelCollector;

    // Glue ctor: the collectors of item definitions and models.
    public class_4915(BiConsumer<class_1792, JsonElement> output, BiConsumer<class_2960, JsonElement> modelCollector) {
        this.output = output;
        this.modelCollector = modelCollector;
    }

    // register(Item, Model): the model item/<id> textured with layer0 item/<id>, and an item definition using it.
    public void method_65442(class_1792 item, class_4942 model) {
        class_2960 modelId = itemModelId(item);
        model.upload(modelId, Map.of("layer0", modelId), modelCollector);
        output.accept(item, itemDefinition(modelId, null));
    }

    // registerSpawnEgg(Item, int, int): a template_spawn_egg model tinted with two constant colours.
    public void method_65428(class_1792 item, int color1, int color2) {
        // Every egg shares the vanilla template model; only its item definition (with the tints) is written.
        class_2960 modelId = class_2960.method_60656("item/template_spawn_egg");
        JsonArray tints = new JsonArray();
        tints.add(constantTint(color1));
        tints.add(constantTint(color2));
        output.accept(item, itemDefinition(modelId, tints));
    }

    private static class_2960 itemModelId(class_1792 item) {
        return class_7923.field_41178.method_10221(item).method_45138("item/");
    }

    // Glue: {"model":{"type":"minecraft:model","model":<id>[,"tints":[...]]}}.
    public static JsonObject itemDefinition(class_2960 modelId, JsonArray tints) {
        JsonObject model = new JsonObject();
        model.addProperty("type", "minecraft:model");
        model.addProperty("model", modelId.toString());
        if (tints != null) model.add("tints", tints);
        JsonObject json = new JsonObject();
        json.add("model", model);
        return json;
    }

    // A constant tint stores its colour as ARGB with full alpha, as vanilla's ConstantTintSource does.
    private static JsonObject constantTint(int rgb) {
        JsonObject tint = new JsonObject();
        tint.addProperty("type", "minecraft:constant");
        tint.addProperty("value", 0xFF000000 | rgb);
        return tint;
    }
}
