/*
 * Sends a whole map of cooldown keys to tick counts as an int count followed by that many
 * string/int pairs; for example {"x": 40} is written as 1, "x", 40.
 */
package obvinix.powerbytes.networking.s2c.cooldown;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import obvinix.powerbytes.PowerBytes;

public record CooldownsSyncS2cPayload(Map<String, Integer> map)
implements class_8710 {

	public static final class_8710.class_9154<CooldownsSyncS2cPayload> ID = new class_8710.class_9154<>(PowerBytes.id("cooldown_sync_s2c"));
	public static final class_9139<class_9129, CooldownsSyncS2cPayload> CODEC = new class_9139<>() {

		@Override
		public void encode(class_9129 buf, CooldownsSyncS2cPayload value) {
			buf.method_53002(value.map.size());
			value.map.forEach((key, ticks) -> {
				buf.method_10814(key);
				// Each value is unboxed here, so a null tick count in the map throws
				// NullPointerException.
				buf.method_53002(ticks);
			});
		}

		@Override
		public CooldownsSyncS2cPayload decode(class_9129 buf) {
			int size = buf.readInt();
			Map<String, Integer> cooldowns = new HashMap<>();
			// A count of zero or less skips the loop and yields an empty map. A key repeated in
			// the stream keeps only its last value.
			for(int i = 0; i < size; ++i)
				cooldowns.put(buf.method_19772(), buf.readInt());
			return new CooldownsSyncS2cPayload(cooldowns);
		}

	};

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
