// Stand-in for the host (ModelPart): a named part of an entity model with its child parts and pose.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    private final String name;
    private final Map<String, class_630> children;
    public float pitch, yaw;
    public boolean visible = true;

    /** Glue ctor: a part and its children by name. */
    public class_630(String name, Map<String, class_630> children) {
        this.name = name;
        this.children = new LinkedHashMap<>(children);
    }

    public String getName() { return name; }

    public class_630 method_32086(String child) { // getChild
        class_630 part = children.get(child);
        if (part == null) throw new NoSuchElementException("Can't find part " + child);
        return part;
    }

    @Override public String toString() { return name + (children.isEmpty() ? "" : children.keySet().toString()); }
}
