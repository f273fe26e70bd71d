// Stand-in for the host (Minecraft ServerPlayerEntity): the server's player, with its server and network handler.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public class_3244 field_13987;   // networkHandler, set when the player connects

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    @Override public MinecraftServer method_5682() { return server; }
}
