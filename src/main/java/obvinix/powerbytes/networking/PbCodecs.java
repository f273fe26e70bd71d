/*
 * Defines the wire formats for an entity's stats and for a technique, each built from a paired
 * encode and decode method. Techniques, stamps and abilities travel as ids and are looked up again
 * in PbTechniques, PbStamps and AbilityManager when read, so both ends need the same entries. The
 * stats format depends on order: each value written in encodeEntityStats is read back at the same
 * position in decodeEntityStats.
 */
package obvinix.powerbytes.networking;

import net.minecraft.class_9129;
import net.minecraft.class_9139;

import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.registry.PbStamps;
import obvinix.powerbytes.registry.PbTechniques;
import obvinix.powerbytes.system.ability.Ability;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.combat.Technique;
import obvinix.powerbytes.system.combat.stamp.Stamp;

public class PbCodecs {
	public static final class_9139<class_9129, PbStats> ENTITY_STATS = class_9139.method_56437(PbCodecs::encodeEntityStats, PbCodecs::decodeEntityStats);
	public static final class_9139<class_9129, Technique> TECHNIQUE = class_9139.method_56437(PbCodecs::encodeTechnique, PbCodecs::decodeTechnique);

	private static Technique decodeTechnique(class_9129 buf) {
		return PbTechniques.getTechniques().get(buf.method_10810());
	}

	private static void encodeTechnique(class_9129 buf, Technique technique) {
		buf.method_10812(technique.getContainerId());
	}

	private static void encodeEntityStats(class_9129 buf, PbStats stats) {
		// Each optional reference is a presence flag, followed by the id only when present, so a
		// null technique or stamp decodes back to an unset field.
		buf.method_52964(stats.technique != null);
		if (stats.technique != null) buf.method_10812(stats.technique.getContainerId());

		buf.method_52964(stats.stamp != null);
		if (stats.stamp != null) buf.method_10812(stats.stamp.getContainerId());

		buf.method_53002(stats.level);
		buf.method_53002(stats.xp);
		buf.method_53002(stats.skillPoints);
		buf.method_53002(stats.healthLevel);
		buf.method_53002(stats.defenseLevel);
		buf.method_53002(stats.techniqueLevel);
		buf.method_53002(stats.stampLevel);

		// The count goes first so the reader knows how many ids follow.
		buf.method_53002(stats.activeAbilities.size());
		for (ActiveAbility activeAbility : stats.activeAbilities) {
			buf.method_10812(activeAbility.getAbilityId());
		}
	}

	private static PbStats decodeEntityStats(class_9129 buf) {
		PbStats stats = new PbStats();

		if (buf.readBoolean()) {
			stats.technique = PbTechniques.getTechniques().get(buf.method_10810());
		}
		if (buf.readBoolean()) {
			stats.stamp = PbStamps.getStamps().get(buf.method_10810());
		}

		stats.level = buf.readInt();
		stats.xp = buf.readInt();
		stats.skillPoints = buf.readInt();
		stats.healthLevel = buf.readInt();
		stats.defenseLevel = buf.readInt();
		stats.techniqueLevel = buf.readInt();
		stats.stampLevel = buf.readInt();

		int activeAbilitiesSize = buf.readInt();
		// Every counted id is read even when its entry is skipped, which keeps the reads in step
		// with the writes. Ids that resolve to no ActiveAbility, unknown ones included, are
		// dropped, so 3 ids with one unknown decode to 2 entries.
		for (int i = 0; i < activeAbilitiesSize; i++) {
			Ability ability = AbilityManager.getAbility(buf.method_10810());
			if (ability instanceof ActiveAbility activeAbility) {
				stats.activeAbilities.add(activeAbility);
			}
		}

		return stats;
	}
}
