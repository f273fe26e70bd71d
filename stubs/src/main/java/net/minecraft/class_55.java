// Stand-in for the host (Minecraft LootPool): rolls its rolls; each roll picks one passing entry by weight.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final List<class_79> entries;
    private final List<class_5341> conditions;
    private final class_5658 rolls;

    class_55(List<class_79> entries, List<class_5341> conditions, class_5658 rolls) {
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
        this.rolls = rolls;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    public void addGeneratedLoot(Consumer<class_1799> lootConsumer, class_5819 random) {
        for (class_5341 condition : conditions) if (!condition.test(random)) return;
        // The count comes from the roll number alone; the game adds bonus rolls scaled by luck and
        // runs the pool's functions on each stack.
        int count = rolls.nextInt(random);
        for (int i = 0; i < count; i++) supplyOnce(lootConsumer, random);
    }

    private void supplyOnce(Consumer<class_1799> lootConsumer, class_5819 random) {
        List<class_79> passing = new ArrayList<>();
        int totalWeight = 0;
        for (class_79 entry : entries) {
            // Each entry's weight is used as is; the game adjusts it by the entry's quality times
            // the luck.
            if (entry.test(random) && entry.getWeight() > 0) {
                passing.add(entry);
                totalWeight += entry.getWeight();
            }
        }
        if (passing.isEmpty()) return;
        if (passing.size() == 1) {
            passing.get(0).generateLoot(lootConsumer, random);
            return;
        }
        int pick = random.method_43048(totalWeight);
        for (class_79 entry : passing) {
            pick -= entry.getWeight();
            if (pick < 0) {
                entry.generateLoot(lootConsumer, random);
                return;
            }
        }
    }

    public static class class_56 {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();
        private class_5658 rolls = class_44.method_32448(1.0F);

        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        public class_55 build() {
            if (rolls == null) throw new NullPointerException("Rolls not set");
            return new class_55(entries, conditions, rolls);
        }
    }
}
