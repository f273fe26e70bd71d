// Stand-in for the host (Minecraft ItemCooldownManager): per-item use cooldowns of one player, counted in ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, int[]> cooldowns = new HashMap<>(); // item → {start tick, end tick}
    private int tick;

    /**
     * This stub keys cooldowns by item, while the game keys them by the stack's cooldown group.
     */
    public void method_62835(class_1799 stack, int duration) {
        if (duration > 0) cooldowns.put(stack.getItem(), new int[]{tick, tick + duration});
        else cooldowns.remove(stack.getItem());
    }

    public boolean isCoolingDown(class_1799 stack) {
        return cooldowns.containsKey(stack.getItem());
    }

    public void tick() {
        tick++;
        cooldowns.values().removeIf(c -> c[1] <= tick);
    }
}
