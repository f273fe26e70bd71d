/*
 * Carries a single cooldown entry, a string key and a tick count, written as a string followed by
 * an int.
 */
package obvinix.powerbytes.networking.s2c.cooldown;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import obvinix.powerbytes.PowerBytes;

public record CooldownSetS2cPayload(String key, int ticks)
implements class_8710 {

	public static final class_8710.class_9154<CooldownSetS2cPayload> ID = new class_8710.class_9154<>(PowerBytes.id("cooldown_set_s2c"));
	public static final class_9139<class_9129, CooldownSetS2cPayload> CODEC = new class_9139<>() {

		@Override
		public CooldownSetS2cPayload decode(class_9129 buf) {
			// Java evaluates arguments left to right, so the string is read before the int. This
			// matches the write order in encode.
			return new CooldownSetS2cPayload(buf.method_19772(), buf.readInt());
		}

		@Override
		public void encode(class_9129 buf, CooldownSetS2cPayload value) {
			buf.method_10814(value.key());
			buf.method_53002(value.ticks());
		}

	};

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
