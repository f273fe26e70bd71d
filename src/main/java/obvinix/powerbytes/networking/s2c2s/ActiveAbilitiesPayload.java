/*
 * Transfers an ordered list of active abilities as an int count followed by each ability's id.
 * Decoding looks every id up through AbilityManager and rebuilds the list in the same order.
 */
package obvinix.powerbytes.networking.s2c2s;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.system.ability.type.ActiveAbility;

public record ActiveAbilitiesPayload(List<ActiveAbility> activeAbilities)
implements class_8710 {

	public static final class_8710.class_9154<ActiveAbilitiesPayload> ID = new class_9154<>(PowerBytes.id("active_abilities_both"));

	public static final class_9139<class_9129, ActiveAbilitiesPayload> CODEC = new class_9139<class_9129, ActiveAbilitiesPayload>() {

		@Override
		public ActiveAbilitiesPayload decode(class_9129 buf) {
			List<ActiveAbility> activeAbilities = new ArrayList<>();
			int size = buf.readInt();
			// Each resolved ability is cast to ActiveAbility, so an id for another ability type
			// throws ClassCastException. A count of zero or less yields an empty list.
			for(int i = 0; i < size; ++i)
				activeAbilities.add((ActiveAbility) AbilityManager.getAbility(buf.method_10810()));
			return new ActiveAbilitiesPayload(activeAbilities);
		}

		@Override
		public void encode(class_9129 buf, ActiveAbilitiesPayload value) {
			buf.method_53002(value.activeAbilities.size());
			// Ids are written in list order, and decode relies on that order to keep each ability
			// at its position.
			for(ActiveAbility ability : value.activeAbilities)
				buf.method_10812(ability.getAbilityId());
		}
	};

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
