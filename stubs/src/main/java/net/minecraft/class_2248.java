// Stand-in for the host (Minecraft Block): a block with its default state, registry key and item form.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    public static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);
    private final class_2680 defaultState;
    private final class_5321<class_2248> registryKey;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        if (settings.registryKey == null) throw new NullPointerException("Block id not set");
        this.registryKey = settings.registryKey;
        // Each block gets one state with no properties, unlike Minecraft, which builds its states
        // from the block's state manager.
        this.defaultState = new class_2680(this);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 asItem() {
        return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.AIR);
    }

    @Override
    public String toString() {
        return "Block{" + registryKey.method_29177() + "}";
    }
}
