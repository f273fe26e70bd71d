// Stand-in for the host (Fabric API): collects a mod's data providers into packs and runs them.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_5455;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

/**
 * This stub hands providers a registry lookup built from the three built-in registries below; the
 * real datagen lookup also holds the game's data-driven registries.
 */
public final class FabricDataGenerator {
    private final String modId;
    private final Path output;
    private final List<Pack> packs = new ArrayList<>();
    private final CompletableFuture<class_7225.class_7874> registries;

    // Glue ctor.
    public FabricDataGenerator(Path output, String modId) {
        this.output = output;
        this.modId = modId;
        // The built-in registries the providers may look things up in.
        List<class_2378<?>> builtIn = List.of(class_7923.field_41175, class_7923.field_41178, class_7923.field_41177);
        this.registries = CompletableFuture.completedFuture(class_5455.of(builtIn));
    }

    public Pack createPack() {
        Pack pack = new Pack(new FabricDataOutput(modId, output));
        packs.add(pack);
        return pack;
    }

    // Glue: runs every provider of every pack, in the order they were added.
    public void run() {
        for (Pack pack : packs) {
            for (class_2405 provider : pack.providers) {
                try {
                    provider.run();
                } catch (IOException e) {
                    throw new UncheckedIOException("Data provider " + provider.getName() + " failed", e);
                }
            }
        }
    }

    public final class Pack {
        private final FabricDataOutput output;
        private final List<class_2405> providers = new ArrayList<>();

        private Pack(FabricDataOutput output) {
            this.output = output;
        }

        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            // Two providers with the same getName() are both kept here, whereas the game's data
            // generator throws on a duplicate provider name.
            providers.add(provider);
            return provider;
        }

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
