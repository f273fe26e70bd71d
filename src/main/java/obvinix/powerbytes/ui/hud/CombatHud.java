/*
 * Draws the combat sidebar on the HUD when a client exists, field_1690.field_1842 is false and
 * PowerBytesClient.combatMode is on. It lists five slots for the current combat page, each with
 * its keybinding, icon and ability name. Name colours come from PowerBytesClient.cooldowns and the
 * active set in ClientAbilityManager.
 */
package obvinix.powerbytes.ui.hud;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.manager.ability.ClientAbilityManager;
import obvinix.powerbytes.registry.PbKeybindings;
import obvinix.powerbytes.util.PbText;

public class CombatHud implements HudRenderCallback {
    @Override
    public void onHudRender(class_332 ctx, class_9779 counter) {
        var client = class_310.method_1551();
        if (client == null) return;
        if (client.field_1690.field_1842) return;
        if (!PowerBytesClient.combatMode) return;
        var tr = client.field_1772;

        var x = 20;
        // The block starts 70 pixels above the vertical middle, with the page label 9 lower and
        // slot rows at 27-pixel steps, so slot 0 is at y + 27.
        var y = ctx.method_51443() / 2 - 70;
        var delta = 27;

        var stats = PowerBytesClient.stats;
        var abilities = stats.activeAbilities;
        var cooldowns = PowerBytesClient.cooldowns;

        ctx.method_51439(tr, PbText.PAGE.method_27661().method_27693(": " + PowerBytesClient.combatPage), x, y + 9, -1, true);
        for (int i = 0; i < 5; i++) {
            // Pages are 1-based with five slots each, so on page 2, slot 3 reads list index 8.
            int abilityIndex = i + (PowerBytesClient.combatPage - 1) * 5;
            var key = PbKeybindings.getAbilityKeyBinding(i).method_16007();
            var text = class_2561.method_43470("[").method_10852(key).method_27693("] ");
            class_2960 iconId;
            // A slot past the end of the list shows a grey placeholder and the empty icon.
            if (abilityIndex >= abilities.size()) {
                text.method_10852(class_2561.method_43471("text.powerbytes.empty").method_54663(0xFF808080));
                iconId = PowerBytes.id("ability/empty_ability_icon");
            } else {
                var ability = abilities.get(abilityIndex);
                var abilityName = ability.getName().method_27661();
                iconId = ability.getAbilityIconId();
                // A running cooldown wins over active state: the name turns red and the remaining
                // seconds are appended. Otherwise an active ability is yellow if it is a hold
                // ability and cyan if not, and an idle one keeps its default colour.
                if (cooldowns.has(ability.getCooldownId())) {
                    abilityName.method_54663(0xFFFF0000);
                    abilityName.method_27693(" (" + cooldowns.getSecondsString(ability.getCooldownId()) + ")");
                } else if (ClientAbilityManager.getActiveAbilities().contains(ability)) {
                    if (ability.isHoldAbility()) {
                        abilityName.method_54663(0xFFFFFF55);
                    } else {
                        abilityName.method_54663(0xFF57FFE1);
                    }
                }
                text.method_10852(abilityName);
            }
            ctx.method_52706(class_1921::method_62277, iconId, x, y + delta * (i + 1), 25, 25);
            ctx.method_51439(tr, text, x + 30, y + delta * (i + 1) + 9, -1, true);
        }
    }
}
