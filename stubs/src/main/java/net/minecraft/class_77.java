// Stand-in for the host (Minecraft ItemEntry): a pool entry that yields one stack of its item.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_77 extends class_85 {
    private final class_1792 item;

    class_77(class_1792 item, int weight, List<class_5341> conditions) {
        super(weight, conditions);
        this.item = item;
    }

    public static class_85.class_86<?> method_411(class_1935 drop) {
        class_1792 item = drop.asItem();
        return builder((weight, conditions) -> new class_77(item, weight, conditions));
    }

    @Override
    public void generateLoot(Consumer<class_1799> lootConsumer, class_5819 random) {
        lootConsumer.accept(new class_1799(item));
    }
}
