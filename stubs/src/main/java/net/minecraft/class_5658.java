// Stand-in for the host (Minecraft LootNumberProvider): a number a loot table draws with its random.
package net.minecraft;

public interface class_5658 {
    float nextFloat(class_5819 random);

    default int nextInt(class_5819 random) {
        return Math.round(nextFloat(random));
    }
}
