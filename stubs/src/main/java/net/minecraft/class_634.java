// Stand-in for the host (ClientPlayNetworkHandler): the client's end of the play connection.
package net.minecraft;

public class class_634 {
    private final class_310 client;
    private final class_638 world;

    /** Glue ctor. */
    public class_634(class_310 client, class_638 world) {
        this.client = client;
        this.world = world;
    }

    public class_310 getClient() { return client; }
    public class_638 getWorld() { return world; }

    /** Glue: a packet from the server; the client handles it. */
    public void onPacket(class_2596<?> packet) { client.receivePacket(packet); }
}
