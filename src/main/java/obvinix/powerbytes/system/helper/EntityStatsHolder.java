package obvinix.powerbytes.system.helper;

import obvinix.powerbytes.data.PbStats;

/**
 * Implemented by entities that carry PbStats.
 */
public interface EntityStatsHolder{
    PbStats getEntityStats();
}
