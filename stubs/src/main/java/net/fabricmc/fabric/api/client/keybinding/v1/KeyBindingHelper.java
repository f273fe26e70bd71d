// Stand-in for the host (Fabric API): registers mod key bindings with the client's options.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        for (class_304 existing : KEY_BINDINGS) {
            // The same object registered twice gets this equal-ID message; Fabric reports it as a
            // repeated registration.
            if (existing == keyBinding || existing.method_1431().equals(keyBinding.method_1431())) {
                throw new IllegalArgumentException("Attempted to register two key bindings with equal ID: " + keyBinding.method_1431() + "!");
            }
        }
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }
}
