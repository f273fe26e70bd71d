// Stand-in for the host (Minecraft Targeter): something that may have a living target.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_8152 {
    @Nullable
    class_1309 method_5968();
}
