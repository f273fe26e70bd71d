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
}
