// Stand-in for the host (Minecraft ItemConvertible): anything that has an item form.
package net.minecraft;

public interface class_1935 {
    class_1792 asItem();
}
