// Stand-in for the host (Minecraft EntityLike): what the world knows of any entity.
package net.minecraft;

import java.util.UUID;

public interface class_5568 {
    UUID method_5667();

    class_2338 method_24515();

    boolean method_31747();
}
