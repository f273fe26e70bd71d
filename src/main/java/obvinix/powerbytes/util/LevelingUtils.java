/*
 * Adds experience to a PbStats and turns any surplus xp into levels and skill points.
 */
package obvinix.powerbytes.util;

import obvinix.powerbytes.data.PbStats;

public class LevelingUtils {
    public static int getXpNeeded(int level) {
        return (level+1) * 5;
    }

    public static void addXp(PbStats stats, int xp) {
        stats.xp += xp;
        updateLevel(stats);
    }

    public static void updateLevel(PbStats stats) {
        // Loops so one gain can cross several levels; each level costs (level+1)*5 and grants 3
        // points, so level 0 with 12 xp ends at level 1 with 7 xp.
        while (stats.xp >= getXpNeeded(stats.level)) {
            stats.xp -= getXpNeeded(stats.level);
            stats.level++;
            stats.skillPoints += 3;
        }
    }

    public static float getHealthBonus(int healthLevel) {
        return healthLevel;
    }
}
