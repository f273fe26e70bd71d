// Stand-in for the host (Minecraft WorldView): block reads, height limits, column heights and registries.
package net.minecraft;

public interface class_4538 extends class_1922, class_5539 {
    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    class_5455 method_30349();
}
