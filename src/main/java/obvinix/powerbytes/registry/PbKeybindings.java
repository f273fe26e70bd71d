/*
 * Registers the client key bindings and, at the end of each client tick, turns their presses into
 * screen, mode and page actions and into ability start/stop payloads. The five ability keys are
 * stored by index 0 to 4 in ABILITY_KEYS. HOLDING records which key is holding which ability, so a
 * stop payload can be sent when that key is let go. Combat mode, the current page and the ability
 * list are read from PowerBytesClient.
 */
package obvinix.powerbytes.registry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.networking.c2s.ability.AbilityClickStartC2sPayload;
import obvinix.powerbytes.networking.c2s.ability.AbilityClickStopC2sPayload;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.ui.screen.StatsScreen;

public class PbKeybindings {

	/**
	 * Declared before the key binding fields because abilityKeybinding fills it during static
	 * initialization. Placed below them, it would still be null at that point.
	 */
	private static final Map<Integer, class_304> ABILITY_KEYS = new HashMap<>();
	private static final Map<class_304, ActiveAbility> HOLDING = new HashMap<>();

	public static final String KEY_CATEGORY = "category.powerbytes.keys";

	public static final class_304 FIRST_ABILITY = abilityKeybinding("first_ability", GLFW.GLFW_KEY_Z, 0);
	public static final class_304 SECOND_ABILITY = abilityKeybinding("second_ability", GLFW.GLFW_KEY_X, 1);
	public static final class_304 THIRD_ABILITY = abilityKeybinding("third_ability", GLFW.GLFW_KEY_C, 2);
	public static final class_304 FOURTH_ABILITY = abilityKeybinding("fourth_ability", GLFW.GLFW_KEY_V, 3);
	public static final class_304 FIFTH_ABILITY = abilityKeybinding("fifth_ability", GLFW.GLFW_KEY_B, 4);

	public static final class_304 SWITCH_COMBAT = registerKeyBinding("switch_combat", GLFW.GLFW_KEY_LEFT_ALT);

	public static final class_304 NEXT_PAGE = registerKeyBinding("next_page", GLFW.GLFW_KEY_RIGHT_BRACKET);
	public static final class_304 PREVIOUS_PAGE = registerKeyBinding("previous_page", GLFW.GLFW_KEY_LEFT_BRACKET);

	public static final class_304 STATS_SCREEN = registerKeyBinding("stats_screen", GLFW.GLFW_KEY_R);

	public static void register() {
		ClientTickEvents.END_CLIENT_TICK.register(PbKeybindings::onClientTick);
	}

	private static void onClientTick(class_310 minecraftClient) {
		while(STATS_SCREEN.method_1436())
			minecraftClient.method_1507(new StatsScreen());

		// While any ability key is held, combat-mode and page presses are consumed but have no
		// effect.
		while(SWITCH_COMBAT.method_1436())
			if(HOLDING.isEmpty())
				PowerBytesClient.combatMode = !PowerBytesClient.combatMode;

		while(NEXT_PAGE.method_1436())
			if(HOLDING.isEmpty())
				PowerBytesClient.nextPage();

		while(PREVIOUS_PAGE.method_1436())
			if(HOLDING.isEmpty())
				PowerBytesClient.previousPage();

		// Releases are handled before new presses. Each held key that is no longer down sends a
		// stop payload for its ability and is removed from HOLDING through the key set view.
		HOLDING.keySet().removeIf(key -> {
			if(!key.method_1434()) {
				ActiveAbility activeAbility = HOLDING.get(key);
				ClientPlayNetworking.send(new AbilityClickStopC2sPayload(activeAbility));
				return true;
			}
			return false;
		});

		ABILITY_KEYS.forEach((index, keyBinding) -> {
			// The loop needs both a reported press and the key still down. A continue re-checks
			// that condition, so skipped presses are still consumed.
			while(keyBinding.method_1436() && keyBinding.method_1434()) {
				if(!PowerBytesClient.combatMode)
					continue;
				// Maps the key index onto the current page at five slots per page; page 2 with the
				// fourth key (index 3) gives (2-1)*5+3 = 8.
				int slot = (PowerBytesClient.combatPage-1)*5+index;
				List<ActiveAbility> abilities = PowerBytesClient.stats.activeAbilities;
				if(abilities.size() <= slot)
					continue;

				ActiveAbility ability = abilities.get(slot);
				// An ability already held by another key isn't started again, so no second start
				// payload is sent for it.
				if(!HOLDING.containsValue(ability)) {
					ClientPlayNetworking.send(new AbilityClickStartC2sPayload(ability));
					HOLDING.put(keyBinding, ability);
				}
			}
		});
	}

	private static class_304 registerKeyBinding(String name, int glfw) {
		return KeyBindingHelper.registerKeyBinding(new class_304("key.powerbytes."+name, class_3675.class_307.field_1668, glfw, KEY_CATEGORY));
	}

	private static class_304 abilityKeybinding(String name, int glfw, int index) {
		class_304 keyBinding = registerKeyBinding(name, glfw);
		ABILITY_KEYS.put(index, keyBinding);
		return keyBinding;
	}

	/**
	 * Returns null for any index outside 0 to 4.
	 */
	public static class_304 getAbilityKeyBinding(int index) {
		return ABILITY_KEYS.get(index);
	}
}
