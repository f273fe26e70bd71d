// Stand-in for the host (Minecraft ServerCommonNetworkHandler): sends packets to the client of one connection.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public abstract class class_8609 {
    protected final MinecraftServer server;
    /** Every packet sent through this handler, kept for tests and the example. */
    public final List<class_2596<?>> sentPackets = new ArrayList<>();

    protected class_8609(MinecraftServer server) { this.server = server; }

    /** Records the packet and hands it to the connected client (one process: delivered at once). */
    public void method_14364(class_2596<?> packet) {
        sentPackets.add(packet);
        if (class_310.isConnected()) class_310.method_1551().receivePacket(packet);
    }
}
