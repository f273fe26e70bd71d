// Stand-in for the host (EntityModelLayer): names one baked model layer, e.g. minecraft:player#main.
package net.minecraft;

public record class_5601(class_2960 id, String name) {
    @Override public String toString() { return id + "#" + name; }
}
