// Stand-in for the host (Minecraft PlayerEntity): a named living entity with item cooldowns.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1796 itemCooldownManager = new class_1796();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public static class_5132.class_5133 createPlayerAttributes() {
        // Only two attributes over the inherited set; the game's player set adds more, such as
        // attack speed and luck.
        return method_26827().method_26868(class_5134.field_23719, 0.1).method_26868(class_5134.field_23721, 1.0);
    }

    public class_1796 method_7357() { return itemCooldownManager; }
    @Override public boolean method_31747() { return true; }
    @Override public class_2561 getName() { return class_2561.method_43470(name); }
    @Override public String method_5820() { return name; }

    @Override
    public void tick() {
        super.tick();
        itemCooldownManager.tick();
    }
}
