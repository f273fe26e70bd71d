/*
 * Groups an array of abilities under one identifier, translation key and display name.
 */
package obvinix.powerbytes.system.ability;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public interface AbilityContainer {
    class_2960 getContainerId();

    Ability[] getAbilities();

    String getTranslationKey();

    class_2561 getName();
}
