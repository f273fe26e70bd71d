// Stand-in for the host (DefaultedRegistry): a registry that names a default entry.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
