/*
 * Sends one active ability together with an on/off flag. The ability travels as its id, and
 * decoding resolves that id back through AbilityManager.
 */
package obvinix.powerbytes.networking.s2c.ability;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.system.ability.type.ActiveAbility;

public record AbilityStateS2cPayload(ActiveAbility ability, boolean active)
implements class_8710 {

	public static final class_9154<AbilityStateS2cPayload> ID = new class_9154<>(PowerBytes.id("ability_state_s2c"));

	public static final class_9139<class_9129, AbilityStateS2cPayload> CODEC = new class_9139<class_9129, AbilityStateS2cPayload>() {
		@Override
		public AbilityStateS2cPayload decode(class_9129 buf) {
			// The looked-up ability is cast to ActiveAbility, so an id that resolves to another
			// ability type throws ClassCastException while decoding.
			ActiveAbility ability = (ActiveAbility) AbilityManager.getAbility(buf.method_10810());
			boolean active = buf.readBoolean();
			return new AbilityStateS2cPayload(ability, active);
		}

		@Override
		public void encode(class_9129 buf, AbilityStateS2cPayload value) {
			// The write order, id then flag, must match the read order in decode.
			buf.method_10812(value.ability.getAbilityId());
			buf.method_52964(value.active);
		}
	};

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
