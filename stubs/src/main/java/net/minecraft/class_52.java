// Stand-in for the host (Minecraft LootTable): pools that together generate the dropped stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    private final List<class_55> pools;

    class_52(List<class_55> pools) {
        this.pools = List.copyOf(pools);
    }

    public static class_53 builder() {
        return new class_53();
    }

    public List<class_1799> generate(class_5819 random) {
        List<class_1799> loot = new ArrayList<>();
        // Stacks come back as the pools give them; the game splits oversized stacks to their max
        // count.
        for (class_55 pool : pools) pool.addGeneratedLoot(loot::add, random);
        return loot;
    }

    public List<class_55> getPools() {
        return pools;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 poolBuilder) {
            pools.add(poolBuilder.build());
            return this;
        }

        public class_52 build() {
            return new class_52(pools);
        }
    }
}
