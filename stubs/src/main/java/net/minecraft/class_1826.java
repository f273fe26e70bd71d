// Stand-in for the host (Minecraft SpawnEggItem): an item that spawns its entity type where the player looks.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1826 extends class_1792 {
    private static final Map<class_1299<?>, class_1826> SPAWN_EGGS = new LinkedHashMap<>();
    private final class_1299<?> type;

    public class_1826(class_1299<? extends class_1308> type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        SPAWN_EGGS.put(type, this);
    }

    /** Spawns on top of the first solid block within 5 blocks of the player's line of sight, else 2 blocks ahead. */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!(world instanceof class_3218 serverWorld)) return class_1269.SUCCESS;
        class_243 eye = user.method_33571(), look = user.method_5663();
        class_2338 spawnPos = class_2338.method_49638(eye.method_1019(look.method_1021(2.0)));
        for (double d = 0; d <= 5.0; d += 0.1) {
            class_2338 pos = class_2338.method_49638(eye.method_1019(look.method_1021(d)));
            if (world.method_8320(pos).method_51366()) {
                spawnPos = pos.method_10084();
                break;
            }
        }
        class_1799 stack = user.method_5998(hand);
        // Unlike the game, this stub shrinks the stack in creative mode too.
        if (type.method_47821(serverWorld, spawnPos, class_3730.SPAWN_EGG) != null) stack.decrement(1);
        return class_1269.SUCCESS;
    }
}
