// Stand-in for the host (Minecraft CommandRegistryAccess): the registries commands may look things up in.
package net.minecraft;

import java.util.Optional;

public interface class_7157 extends class_7225.class_7874 {
    static class_7157 of(class_5455 registryManager) {
        return new class_7157() {
            @Override
            public <T> Optional<class_7225.class_7226<T>> getOptionalWrapper(class_5321<? extends class_2378<? extends T>> key) {
                // No feature-flag filtering here, unlike the game, which hides disabled entries.
                return registryManager.getOptionalWrapper(key);
            }
        };
    }
}
