package obvinix.powerbytes.system.skipper;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_8111;

/**
 * Cancels the fall damage of an entity's next landing, for abilities that leave it in the air; the
 * skip ends once the entity is on the ground, whether or not that landing hurt.
 */
public class FallDamageSkipper {
    private static final Set<class_1309> skipping = new HashSet<>();

    public static void register() {
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(FallDamageSkipper::allowDamage);
        ServerTickEvents.END_SERVER_TICK.register(server -> skipping.removeIf(class_1309::method_24828));
    }

    public static void skipNext(class_1309 entity) {
        skipping.add(entity);
    }

    private static boolean allowDamage(class_1309 entity, class_1282 source, float amount) {
        return !(source.method_49708(class_8111.field_42345) && skipping.remove(entity));
    }
}
