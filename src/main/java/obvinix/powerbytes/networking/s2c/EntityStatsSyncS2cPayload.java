/*
 * Carries one PbStats value as a network payload. Its CODEC hands the whole body to
 * PbCodecs.ENTITY_STATS, so the wire format is whatever that codec writes.
 */
package obvinix.powerbytes.networking.s2c;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.networking.PbCodecs;

public record EntityStatsSyncS2cPayload(PbStats stats)
implements class_8710 {

	public static final class_8710.class_9154<EntityStatsSyncS2cPayload> ID = new class_9154<>(PowerBytes.id("entity_stats_2c"));

	/**
	 * Pairs the stats codec with the record accessor for encoding and with the constructor for
	 * decoding.
	 */
	public static final class_9139<class_9129, EntityStatsSyncS2cPayload> CODEC = class_9139.method_56434(PbCodecs.ENTITY_STATS, EntityStatsSyncS2cPayload::stats, EntityStatsSyncS2cPayload::new);

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
