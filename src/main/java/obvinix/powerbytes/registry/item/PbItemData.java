/*
 * Registers two typed entries that each hold a class_2960 value, under the ids "technique" and
 * "stamp" in the mod's namespace.
 */
package obvinix.powerbytes.registry.item;

import java.util.function.UnaryOperator;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

import obvinix.powerbytes.PowerBytes;

public class PbItemData {
    public static final class_9331<class_2960> TECHNIQUE_ID = register("technique", builder -> builder.method_57882(class_2960.field_48267).method_57881(class_2960.field_25139).method_59871());
    /**
     * Built with exactly the same builder chain as TECHNIQUE_ID; only the registered name differs.
     */
    public static final class_9331<class_2960> STAMP_ID = register("stamp", builder -> builder.method_57882(class_2960.field_48267).method_57881(class_2960.field_25139).method_59871());

    /**
     * Calling this loads the class, which runs both static initializers and so performs the
     * registrations.
     */
    public static void register() {}

    private static <T> class_9331<T> register(String id, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        // A fresh builder from method_57873 is passed to builderOperator and finished with
        // method_57880. The result is registered under PowerBytes.id(id), and the registered value
        // is returned.
        return class_2378.method_10230(class_7923.field_49658, PowerBytes.id(id), builderOperator.apply(class_9331.method_57873()).method_57880());
    }
}
