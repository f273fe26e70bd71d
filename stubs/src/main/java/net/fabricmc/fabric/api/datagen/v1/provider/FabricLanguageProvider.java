// Stand-in for the host (Fabric API): generates a mod's language file assets/<modid>/lang/<code>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2405;
import net.minecraft.class_7225;

public abstract class FabricLanguageProvider implements class_2405 {
    protected final FabricDataOutput dataOutput;
    private final String languageCode;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        this(dataOutput, "en_us", registryLookup);
    }

    protected FabricLanguageProvider(FabricDataOutput dataOutput, String languageCode, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.dataOutput = dataOutput;
        this.languageCode = languageCode;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder);

    @Override
    public void run() throws IOException {
        TreeMap<String, String> entries = new TreeMap<>();
        generateTranslations(registryLookup.join(), (key, value) -> {
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            if (entries.containsKey(key)) {
                throw new RuntimeException("Existing translation key found - " + key + " - Duplicate will be ignored.");
            }
            entries.put(key, value);
        });
        JsonObject json = new JsonObject();
        entries.forEach(json::addProperty);
        class_2405.writeJson(dataOutput.getPath().resolve("assets").resolve(dataOutput.getModId())
                .resolve("lang").resolve(languageCode + ".json"), json);
    }

    @Override
    public String getName() {
        return "Language (" + languageCode + ")";
    }

    /**
     * Only the key, item and entity type overloads exist in this stub; the real builder also has
     * ones for blocks, item groups, status effects and more.
     */
    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String translationKey, String value);

        default void add(class_1792 item, String value) {
            add(item.getTranslationKey(), value);
        }

        default void add(class_1299<?> entityType, String value) {
            add(entityType.getTranslationKey(), value);
        }
    }
}
