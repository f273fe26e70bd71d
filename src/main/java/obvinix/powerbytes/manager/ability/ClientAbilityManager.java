/*
 * Client-only counterpart of AbilityManager: it keeps a set of active abilities and, once
 * register() is called, hooks a handler onto the end of each client tick.
 */
package obvinix.powerbytes.manager.ability;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;

import obvinix.powerbytes.system.ability.type.ActiveAbility;

@Environment(EnvType.CLIENT)
@SuppressWarnings("UnstableApiUsage")
public class ClientAbilityManager {
    private static final Set<ActiveAbility> activeAbilities = new HashSet<>();

    public static void register() {
        // Client-side ability tick
        ClientTickEvents.END_CLIENT_TICK.register(ClientAbilityManager::onEndClientTick);
    }

    private static void onEndClientTick(class_310 client) {
    }

    /**
     * Returns the set object itself, so any change a caller makes is seen by this class.
     */
    public static Set<ActiveAbility> getActiveAbilities() {
        return activeAbilities;
    }
}
