/*
 * Keeps the entity's class_5134.field_23716 attribute matched to its stored health level by
 * keeping one modifier under a fixed id, with its amount taken from LevelingUtils.getHealthBonus.
 */
package obvinix.powerbytes.manager.health;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.util.LevelingUtils;

public class PbHealthManager {
	public static final class_2960 MODIFIER = PowerBytes.id("health_stat");

	public static void updateHealth(class_1309 entity) {
		PbStats stats = PbServerData.getStats(entity);
		class_1324 attribute = entity.method_5996(class_5134.field_23716);
		// Entities with no stats, or without that attribute, are left untouched.
		if (stats == null || attribute == null) return;

		double bonus = LevelingUtils.getHealthBonus(stats.healthLevel);
		class_1322 currentModifier = attribute.method_6199(MODIFIER);
		// The modifier is replaced only when it is missing or its amount differs, so repeated
		// calls cost little; removing it first leaves a single modifier under MODIFIER.
		if (currentModifier == null || currentModifier.comp_2449() != bonus) {
			attribute.method_6200(MODIFIER);
			attribute.method_26837(new class_1322(MODIFIER, bonus, class_1322.class_1323.field_6328));
		}
	}
}
