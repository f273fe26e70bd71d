package obvinix.powerbytes.networking.c2s;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import obvinix.powerbytes.PowerBytes;

/**
 * Carries which stat the client wants to raise. The server accepts only 1 to 4 and ignores any
 * other value.
 */
public record UpgradeStatC2sPayload(int statId) implements class_8710 {
	public static final class_8710.class_9154<UpgradeStatC2sPayload> ID = new class_8710.class_9154<>(PowerBytes.id("upgrade_stat_c2s"));
	public static final class_9139<class_9129, UpgradeStatC2sPayload> CODEC = class_9139.method_56434(class_9135.field_49675, UpgradeStatC2sPayload::statId, UpgradeStatC2sPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
