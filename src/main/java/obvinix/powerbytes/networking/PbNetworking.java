/*
 * Registers each custom payload type with the codec that reads and writes it, split by direction.
 * Server-to-client types go on the playS2C registry and client-to-server types on the playC2S
 * registry. The listener classes attach their handlers to these same IDs, so each handled ID is
 * paired here with the format its bytes follow.
 */
package obvinix.powerbytes.networking;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_9129;

import obvinix.powerbytes.networking.c2s.UpgradeStatC2sPayload;
import obvinix.powerbytes.networking.c2s.ability.AbilityClickStartC2sPayload;
import obvinix.powerbytes.networking.c2s.ability.AbilityClickStopC2sPayload;
import obvinix.powerbytes.networking.s2c.EntityStatsSyncS2cPayload;
import obvinix.powerbytes.networking.s2c.ability.AbilityStateS2cPayload;
import obvinix.powerbytes.networking.s2c.cooldown.CooldownSetS2cPayload;
import obvinix.powerbytes.networking.s2c.cooldown.CooldownsSyncS2cPayload;
import obvinix.powerbytes.networking.s2c2s.ActiveAbilitiesPayload;

public class PbNetworking {
	public static void register() {
		PayloadTypeRegistry<class_9129> s2c = PayloadTypeRegistry.playS2C();
		s2c.register(EntityStatsSyncS2cPayload.ID, EntityStatsSyncS2cPayload.CODEC);
		s2c.register(AbilityStateS2cPayload.ID, AbilityStateS2cPayload.CODEC);
		s2c.register(CooldownSetS2cPayload.ID, CooldownSetS2cPayload.CODEC);
		s2c.register(CooldownsSyncS2cPayload.ID, CooldownsSyncS2cPayload.CODEC);

		PayloadTypeRegistry<class_9129> c2s = PayloadTypeRegistry.playC2S();
		c2s.register(AbilityClickStartC2sPayload.ID, AbilityClickStartC2sPayload.CODEC);
		c2s.register(AbilityClickStopC2sPayload.ID, AbilityClickStopC2sPayload.CODEC);
		c2s.register(UpgradeStatC2sPayload.ID, UpgradeStatC2sPayload.CODEC);

		// ActiveAbilitiesPayload goes on both registries because both ClientNetworkListener and
		// ServerNetworkListener register a receiver for it, so each side must be able to read it.
		s2c.register(ActiveAbilitiesPayload.ID, ActiveAbilitiesPayload.CODEC);
		c2s.register(ActiveAbilitiesPayload.ID, ActiveAbilitiesPayload.CODEC);
	}
}
