// Stand-in for the host (Minecraft LeafEntry): a weighted pool entry that yields loot itself.
package net.minecraft;

import java.util.List;

public abstract class class_85 extends class_79 {
    protected final int weight;

    protected class_85(int weight, List<class_5341> conditions) {
        super(conditions);
        this.weight = weight;
    }

    /**
     * Weight ignores luck here; the game adds quality times luck and floors the sum at zero.
     */
    @Override
    public int getWeight() {
        return weight;
    }

    public static class_86<?> builder(Factory factory) {
        return new BasicBuilder(factory);
    }

    @FunctionalInterface
    public interface Factory {
        class_85 build(int weight, List<class_5341> conditions);
    }

    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> {
        protected int weight = 1;
    }

    public static class BasicBuilder extends class_86<BasicBuilder> {
        private final Factory factory;

        BasicBuilder(Factory factory) {
            this.factory = factory;
        }

        @Override
        public class_79 build() {
            return factory.build(weight, conditions);
        }
    }
}
