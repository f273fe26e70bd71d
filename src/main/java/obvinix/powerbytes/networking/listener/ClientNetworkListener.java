/*
 * Applies server messages to client-side state, which is the whole stats object, its list of
 * active abilities, the collection from ClientAbilityManager.getActiveAbilities, and the cooldown
 * map in PowerBytesClient.cooldowns. register hooks one handler per payload ID. Each handler
 * overwrites or edits that shared static state and sends nothing back.
 */
package obvinix.powerbytes.networking.listener;

import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.manager.ability.ClientAbilityManager;
import obvinix.powerbytes.networking.s2c.EntityStatsSyncS2cPayload;
import obvinix.powerbytes.networking.s2c.ability.AbilityStateS2cPayload;
import obvinix.powerbytes.networking.s2c.cooldown.CooldownSetS2cPayload;
import obvinix.powerbytes.networking.s2c.cooldown.CooldownsSyncS2cPayload;
import obvinix.powerbytes.networking.s2c2s.ActiveAbilitiesPayload;
import obvinix.powerbytes.system.ability.type.ActiveAbility;

public class ClientNetworkListener {
	public static void register() {
		ClientPlayNetworking.registerGlobalReceiver(EntityStatsSyncS2cPayload.ID, ClientNetworkListener::onEntityStatsSyncPayload);
		ClientPlayNetworking.registerGlobalReceiver(AbilityStateS2cPayload.ID, ClientNetworkListener::onAbilityStatePayload);
		ClientPlayNetworking.registerGlobalReceiver(ActiveAbilitiesPayload.ID, ClientNetworkListener::onActiveAbilitiesPayload);
		ClientPlayNetworking.registerGlobalReceiver(CooldownSetS2cPayload.ID, ClientNetworkListener::onCooldownSetPayload);
		ClientPlayNetworking.registerGlobalReceiver(CooldownsSyncS2cPayload.ID, ClientNetworkListener::onCooldownsSyncPayload);
	}

	private static void onCooldownsSyncPayload(CooldownsSyncS2cPayload payload, ClientPlayNetworking.Context context) {
		Map<String, Integer> map = PowerBytesClient.cooldowns.getMap();
		// A full sync replaces the map. Clearing it first drops any key the payload no longer
		// holds, while onCooldownSetPayload changes one key and keeps the rest.
		map.clear();
		map.putAll(payload.map());
	}

	private static void onCooldownSetPayload(CooldownSetS2cPayload payload, ClientPlayNetworking.Context context) {
		PowerBytesClient.cooldowns.set(payload.key(), payload.ticks());
	}

	private static void onActiveAbilitiesPayload(ActiveAbilitiesPayload payload, ClientPlayNetworking.Context context) {
		// Only the list on the current stats object is swapped; a later stats sync replaces the
		// whole object, and this list with it.
		PowerBytesClient.stats.activeAbilities = payload.activeAbilities();
	}

	private static void onAbilityStatePayload(AbilityStateS2cPayload payload, ClientPlayNetworking.Context context) {
		ActiveAbility ability = payload.ability();
		boolean active = payload.active();

		if (active) {
			ClientAbilityManager.getActiveAbilities().add(ability);
		} else {
			ClientAbilityManager.getActiveAbilities().remove(ability);
		}
	}

	private static void onEntityStatsSyncPayload(EntityStatsSyncS2cPayload payload, ClientPlayNetworking.Context context) {
		// The old object is replaced, not merged, so any code still holding the previous stats
		// reference keeps a stale copy.
		PowerBytesClient.stats = payload.stats();
	}
}
