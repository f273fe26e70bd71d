/*
 * Handles client requests on the server: spending a skill point on one of four stats, replacing
 * the chosen active abilities, and starting, cancelling or releasing an ability. Each handler
 * reads the sender's stats through PbServerData and does nothing when they are missing. The stop
 * handler is the exception, since it needs only the ability. Changes to stats are followed by
 * PbServerData.sendSyncPayload so the client's copy matches.
 */
package obvinix.powerbytes.networking.listener;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.manager.health.PbHealthManager;
import obvinix.powerbytes.networking.c2s.UpgradeStatC2sPayload;
import obvinix.powerbytes.networking.c2s.ability.AbilityClickStartC2sPayload;
import obvinix.powerbytes.networking.c2s.ability.AbilityClickStopC2sPayload;
import obvinix.powerbytes.networking.s2c2s.ActiveAbilitiesPayload;
import obvinix.powerbytes.system.ability.AbilityHelper;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;

public class ServerNetworkListener {
	public static void register() {
		ServerPlayNetworking.registerGlobalReceiver(AbilityClickStartC2sPayload.ID, ServerNetworkListener::onAbilityClickStartPayload);
		ServerPlayNetworking.registerGlobalReceiver(AbilityClickStopC2sPayload.ID, ServerNetworkListener::onAbilityClickStopPayload);
		ServerPlayNetworking.registerGlobalReceiver(ActiveAbilitiesPayload.ID, ServerNetworkListener::onActiveAbilitiesPayload);
		ServerPlayNetworking.registerGlobalReceiver(UpgradeStatC2sPayload.ID, ServerNetworkListener::onUpgradeStatPayload);
	}

	private static void onUpgradeStatPayload(UpgradeStatC2sPayload payload, ServerPlayNetworking.Context context) {
		int statId = payload.statId();
		// Ids outside 1 to 4 are rejected before any point is spent.
		if (statId < 1 || statId > 4) return;

		class_3222 player = context.player();
		PbStats stats = PbServerData.getStats(player);
		// A request with no points left changes nothing and sends no sync. For example, 3 points
		// and statId 1 at healthLevel 2 end as 2 points and healthLevel 3.
		if (stats != null && stats.skillPoints > 0) {
			stats.skillPoints--;
			switch (statId) {
				case 1 -> stats.healthLevel++;
				case 2 -> stats.defenseLevel++;
				case 3 -> stats.techniqueLevel++;
				case 4 -> stats.stampLevel++;
			}
			PbServerData.sendSyncPayload(player);

			// Only statId 1 reapplies the health modifier, which puts the new level into effect on
			// the player's attribute.
			if (statId == 1) PbHealthManager.updateHealth(player);
		}
	}

	private static void onActiveAbilitiesPayload(ActiveAbilitiesPayload payload, ServerPlayNetworking.Context context) {
		class_3222 player = context.player();
		PbStats stats = PbServerData.getStats(player);
		if (stats == null) return;

		stats.activeAbilities = payload.activeAbilities();
		// The client's list is taken as sent and passed through validateAbilities before syncing,
		// so the client gets back the list in the state the server left it.
		AbilityManager.validateAbilities(stats);
		PbServerData.sendSyncPayload(player);
	}

	private static void onAbilityClickStartPayload(AbilityClickStartC2sPayload payload, ServerPlayNetworking.Context context) {
		class_3222 player = context.player();
		PbStats stats = PbServerData.getStats(player);
		if (stats == null) return;

		ActiveAbility ability = payload.ability();
		if (ability == null) return;

		ActiveContext ctx = ability.getContextMap().get(player);
		// A context stored for this player makes a second click act as a cancel, allowed only if
		// canForceStop agrees, instead of a fresh start.
		if (ctx != null) {
			if (ability.canForceStop(player, ctx)) {
				ctx.setCanceled(true);
			}
		} else {
			// Starting needs all three checks: the player may use abilities at all, the ability
			// itself allows it, and it is among the abilities the player's stats make available.
			if (AbilityHelper.canUseAbilities(player) && ability.canUse(player) && AbilityManager.getAvailableAbilities(stats).contains(ability)) {
				ability.start(player);
			}
		}
	}

	private static void onAbilityClickStopPayload(AbilityClickStopC2sPayload payload, ServerPlayNetworking.Context context) {
		ActiveAbility ability = payload.ability();
		if (ability == null) return;
		ability.stopHolding(context.player());
	}
}
