// Stand-in for the host (Minecraft LootPoolEntry): one choice in a loot pool, guarded by its conditions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_79 {
    protected final List<class_5341> conditions;

    protected class_79(List<class_5341> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    /**
     * Conditions here see only the random; the game's conditions test the whole loot context.
     */
    public boolean test(class_5819 random) {
        for (class_5341 condition : conditions) if (!condition.test(random)) return false;
        return true;
    }

    public abstract int getWeight();

    public abstract void generateLoot(Consumer<class_1799> lootConsumer, class_5819 random);

    public abstract static class class_80<T extends class_80<T>> {
        protected final List<class_5341> conditions = new ArrayList<>();

        public abstract class_79 build();
    }
}
