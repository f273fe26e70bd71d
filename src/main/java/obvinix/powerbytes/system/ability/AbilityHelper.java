package obvinix.powerbytes.system.ability;

import net.minecraft.class_1309;

import obvinix.powerbytes.system.lock.LockSystem;

public class AbilityHelper {
    /**
     * Checks if the given entity can use abilities.
     */
    public static boolean canUseAbilities(class_1309 entity) {
        // An entity may use abilities only while LockSystem reports no lock on it.
        return !LockSystem.isLocked(entity);
    }
}
