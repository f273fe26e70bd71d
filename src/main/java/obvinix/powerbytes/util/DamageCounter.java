/*
 * Turns a stat level into a damage amount by dividing it by a fixed divisor. It can read the
 * technique or stamp level from a stats object, from an ability context, or from an entity's
 * server-side stats.
 */
package obvinix.powerbytes.util;

import net.minecraft.class_1309;

import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.system.ability.ActiveContext;

public record DamageCounter(float divisor) {
    public static final DamageCounter STANDARD = new DamageCounter(5f);

    /**
     * Float division: with the STANDARD divisor of 5, a level of 12 gives 2.4.
     */
    public float get(int stat) {
        return stat / divisor;
    }

    public float technique(PbStats stats) {
        return get(stats.techniqueLevel);
    }

    public float technique(ActiveContext ctx) {
        return technique(ctx.getStats());
    }

    public float technique(class_1309 entity) {
        PbStats stats = PbServerData.getStats(entity);
        // An entity with no stored stats counts as 0 rather than failing.
        return stats == null ? 0 : technique(stats);
    }

    public float stamp(PbStats stats) {
        return get(stats.stampLevel);
    }

    public float stamp(ActiveContext ctx) {
        return stamp(ctx.getStats());
    }

    public float stamp(class_1309 entity) {
        PbStats stats = PbServerData.getStats(entity);
        return stats == null ? 0 : stamp(stats);
    }
}
