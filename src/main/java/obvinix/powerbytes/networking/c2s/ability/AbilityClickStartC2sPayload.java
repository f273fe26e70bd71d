/*
 * Signals the start of a click on an ability, carrying the ability as its id. Decoding looks the
 * id up through AbilityManager and keeps the result only if it is an ActiveAbility. Anything else,
 * unknown ids included, becomes a null ability, which the server handler ignores. Encoding reads
 * value.ability directly, so a payload must hold a non-null ability to be sent.
 */
package obvinix.powerbytes.networking.c2s.ability;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.system.ability.type.ActiveAbility;

public record AbilityClickStartC2sPayload(ActiveAbility ability) implements class_8710 {
	public static final class_8710.class_9154<AbilityClickStartC2sPayload> ID = new class_8710.class_9154<>(PowerBytes.id("ability_click_start_c2s"));
	public static final class_9139<class_9129, AbilityClickStartC2sPayload> CODEC = new class_9139<>() {
		@Override
		public void encode(class_9129 buf, AbilityClickStartC2sPayload value) {
			buf.method_10812(value.ability.getAbilityId());
		}

		@Override
		public AbilityClickStartC2sPayload decode(class_9129 buf) {
			return new AbilityClickStartC2sPayload(AbilityManager.getAbility(buf.method_10810()) instanceof ActiveAbility activeAbility ? activeAbility : null);
		}
	};

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
