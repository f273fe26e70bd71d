// Stand-in for the host (Minecraft DefaultAttributeContainer): the attributes an entity type starts with and their base values.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> baseValues;

    private class_5132(Map<class_6880<class_1320>, Double> baseValues) { this.baseValues = Collections.unmodifiableMap(baseValues); }

    public static class_5133 builder() { return new class_5133(); }

    public Map<class_6880<class_1320>, Double> getBaseValues() { return baseValues; }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> baseValues = new LinkedHashMap<>();
        private boolean built;

        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            if (built) throw new UnsupportedOperationException("Tried to change value for default attribute instance after building");
            baseValues.put(attribute, baseValue);
            return this;
        }

        public class_5133 method_26867(class_6880<class_1320> attribute) { return method_26868(attribute, attribute.comp_349().getDefaultValue()); }
        public class_5132 method_26866() { built = true; return new class_5132(new LinkedHashMap<>(baseValues)); }

        // Plain names used by the stand-in (Fabric's registry calls build()).
        public class_5132 build() { return method_26866(); }
    }
}
