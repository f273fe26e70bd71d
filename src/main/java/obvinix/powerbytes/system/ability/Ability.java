package obvinix.powerbytes.system.ability;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import obvinix.powerbytes.data.PbStats;

public interface Ability {
    class_2960 getAbilityId();

    /**
     * Determines if this ability is available for the given player statistics.
     */
    boolean isAvailableFor(PbStats stats);

    /**
     * Returns the translation key for this ability.
     */
    String getTranslationKey();

    /**
     * Returns a translated name for this ability.
     */
    class_2561 getName();

    /**
     * Returns the ID of the icon for this ability.
     * @return the identifier of the ability's icon
     */
    default class_2960 getAbilityIconId() {
        // Builds the icon id by prefixing the ability's path with "ability/icon/", keeping its
        // namespace.
        return getAbilityId().method_45138("ability/icon/");
    }
}
