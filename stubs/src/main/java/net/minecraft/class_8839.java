// Stand-in for the host (Minecraft AbstractServerCommandSource): a command source with a permission level.
package net.minecraft;

public interface class_8839 {
    boolean method_9259(int level);
}
