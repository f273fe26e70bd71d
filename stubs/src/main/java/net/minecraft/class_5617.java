// Stand-in for the host (EntityRendererFactory): makes the renderer of one entity type.
package net.minecraft;

import java.util.Map;
import java.util.function.Supplier;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    /** Context: what renderers are built with; here, the baked model layers. */
    class class_5618 {
        /**
         * Only the player layer exists here; the game bakes every vanilla layer.
         */
        private static final Map<class_5601, Supplier<class_630>> LAYERS = Map.of(class_5602.field_27577, class_5618::playerModel);

        /** Glue ctor. */
        public class_5618() {}

        public class_630 method_32167(class_5601 layer) { // getPart
            Supplier<class_630> part = LAYERS.get(layer);
            if (part == null) throw new IllegalArgumentException("No model for layer " + layer);
            return part.get();
        }

        private static class_630 part(String name, Object... children) {
            Map<String, class_630> map = new java.util.LinkedHashMap<>();
            for (Object c : children) map.put(((class_630) c).getName(), (class_630) c);
            return new class_630(name, map);
        }

        // The biped tree with the player's outer layer (hat, jacket, sleeves, pants), as the game bakes it.
        private static class_630 playerModel() {
            return part("root",
                    part("head", part("hat")),
                    part("body", part("jacket")),
                    part("right_arm", part("right_sleeve")),
                    part("left_arm", part("left_sleeve")),
                    part("right_leg", part("right_pants")),
                    part("left_leg", part("left_pants")));
        }
    }
}
