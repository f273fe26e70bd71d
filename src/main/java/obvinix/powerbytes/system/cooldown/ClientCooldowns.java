/*
 * Client-side cooldown store, whose tick hook counts down the shared PowerBytesClient.cooldowns
 * once per client tick.
 */
package obvinix.powerbytes.system.cooldown;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;

import obvinix.powerbytes.PowerBytesClient;

public class ClientCooldowns implements Cooldowns{
    public static void register(){
        ClientTickEvents.END_CLIENT_TICK.register(ClientCooldowns::onEndClientTick);
    }

    /**
     * Only the instance in PowerBytesClient.cooldowns is counted down; any other ClientCooldowns
     * object keeps its values.
     */
    private static void onEndClientTick(class_310 minecraftClient) {
        PowerBytesClient.cooldowns.tick();
    }

    private final Map<String, Integer> map = new HashMap<>();

    @Override
    public Map<String, Integer> getMap() {
        return map;
    }
}
