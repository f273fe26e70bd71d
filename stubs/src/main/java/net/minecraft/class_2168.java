// Stand-in for the host (Minecraft ServerCommandSource): who runs a command, with what permission, and where replies go.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_2168 implements class_8839 {
    private final MinecraftServer server;
    @Nullable private final class_1297 entity;
    private final int level;
    private final List<String> messages = new ArrayList<>();

    public class_2168(MinecraftServer server, @Nullable class_1297 entity, int level) {
        this.server = server;
        this.entity = entity;
        this.level = level;
    }

    @Override public boolean method_9259(int level) { return this.level >= level; }
    @Nullable public class_1297 getEntity() { return entity; }
    public MinecraftServer getServer() { return server; }
    public class_3218 getWorld() { return entity != null && entity.method_37908() instanceof class_3218 w ? w : server.method_30002(); }

    /** Where the command runs: the entity's position, or the world spawn for the console. */
    public class_243 getPosition() {
        if (entity != null) return entity.method_19538();
        return new class_243(0.5, getWorld().method_8624(class_2902.class_2903.field_13203, 0, 0), 0.5);
    }

    /** Every feedback and error line sent to this source, in order. */
    public List<String> getMessages() { return messages; }
}
