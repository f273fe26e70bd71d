package obvinix.powerbytes.system.helper;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import obvinix.powerbytes.data.PbStats;

/**
 * Supplies the XP this entity grants to the given player, based on the damage source.
 */
public interface EntityWithReward{
    int getPbXpReward(class_3222 player, PbStats stats, class_1282 damageSource);
}
