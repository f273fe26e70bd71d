// Stand-in for the host (Minecraft StatusEffect): an effect kind with its attribute modifiers and per-tick action.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1291 {
    private record Modifier(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {}

    private final String name;
    private final int color;
    private final List<Modifier> modifiers = new ArrayList<>();

    public class_1291(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public class_1291 addAttributeModifier(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        modifiers.add(new Modifier(attribute, id, amount, operation));
        return this;
    }

    /** Adds this effect's attribute modifiers, scaled by level, to the entity. */
    public void onApplied(class_1309 entity, int amplifier) {
        for (Modifier m : modifiers) {
            class_1324 instance = entity.method_5996(m.attribute());
            if (instance == null) continue;
            instance.method_6200(m.id());
            instance.method_26837(new class_1322(m.id(), m.amount() * (amplifier + 1), m.operation()));
        }
    }

    public void onRemoved(class_1309 entity) {
        for (Modifier m : modifiers) {
            class_1324 instance = entity.method_5996(m.attribute());
            if (instance != null) instance.method_6200(m.id());
        }
    }

    /** Whether {@link #applyUpdateEffect} runs this tick. */
    public boolean canApplyUpdateEffect(int duration, int amplifier) { return false; }

    public void applyUpdateEffect(class_1309 entity, int amplifier) {}

    @Override public String toString() { return name; }
}
