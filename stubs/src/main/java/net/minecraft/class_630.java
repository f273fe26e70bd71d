// Stand-in for the host (ModelPart): a named part of an entity model with its child parts and pose.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Consumer;

public final class class_630 {
    private final String name;
    private final Map<String, class_630> children;
    public float pivotX, pivotY, pivotZ, pitch, yaw, roll;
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

    public boolean hasChild(String child) { return children.containsKey(child); }

    /** Glue: this part and every part below it, depth first. */
    public void forEachPart(Consumer<class_630> action) {
        action.accept(this);
        children.values().forEach(c -> c.forEachPart(action));
    }

    @Override public String toString() { return name + (children.isEmpty() ? "" : children.keySet().toString()); }
}
