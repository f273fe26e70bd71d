/*
 * Every velocity change here also sets field_6037 to true. addVelocity goes through setVelocity,
 * so both paths set it.
 */
package obvinix.powerbytes.util;

import net.minecraft.class_1297;
import net.minecraft.class_243;

public class VelocityUtils {
    public static void setVelocity(class_1297 entity, class_243 velocity) {
        entity.method_18799(velocity);
        entity.field_6037 = true;
    }

    public static void addVelocity(class_1297 entity, class_243 velocity) {
        setVelocity(entity, velocity.method_1019(entity.method_18798()));
    }
}
