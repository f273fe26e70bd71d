/*
 * Implements a single-use item that holds an optional technique id in an item component. On the
 * server, using an empty chip rolls a random technique into it. Using a filled one copies that
 * technique into the player's stats, removes the chip, revalidates abilities and syncs the client.
 * The glint and the tooltip read the same component.
 */
package obvinix.powerbytes.registry.item.custom;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.registry.PbTechniques;
import obvinix.powerbytes.registry.item.PbItemData;
import obvinix.powerbytes.registry.item.PbItems;
import obvinix.powerbytes.system.ability.Ability;
import obvinix.powerbytes.system.combat.RarityUtils;
import obvinix.powerbytes.system.combat.Technique;
import obvinix.powerbytes.util.PbText;

public class ChipItem extends class_1792 {

    public ChipItem(class_1792.class_1793 settings) {
        // Stack size is one, and the null default is the empty state that every method here checks
        // for.
        super(settings.method_7889(1).method_7894(class_1814.field_8904).method_57349(PbItemData.TECHNIQUE_ID, null));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236) {
            class_1799 stack = user.method_5998(hand);
            class_2960 technique = stack.method_57824(PbItemData.TECHNIQUE_ID);
            if (technique == null) {
                // An empty chip rolls a random technique on first use
                stack.method_57379(PbItemData.TECHNIQUE_ID, RarityUtils.getRandomTechnique().getContainerId());
            } else {
                Technique tech = PbTechniques.getTechniques().get(technique);
                PbStats stats = PbServerData.getStats(user);
                // An unknown id or missing stats leaves the chip in the hand, unchanged.
                if (tech != null && stats != null) {
                    stats.technique = tech;
                    // Stats are set before validateAbilities so that the check sees the new
                    // technique.
                    user.method_6122(hand, class_1799.field_8037);
                    AbilityManager.validateAbilities(stats);
                    PbServerData.sendSyncPayload((class_3222) user);
                }
            }

            // The cooldown applies in every server branch, so rolling a chip and then applying it
            // take two uses at least 20 ticks apart.
            user.method_7357().method_62835(stack, 20);
        }

        return super.method_7836(world, user, hand);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Filled chips glow even when the base item would not.
        return super.method_7886(stack) || stack.method_57824(PbItemData.TECHNIQUE_ID) != null;
    }

    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        class_2960 technique = stack.method_57824(PbItemData.TECHNIQUE_ID);
        if (technique == null) {
            tooltip.add(PbText.EMPTY);
        } else {
            Technique tech = PbTechniques.getTechniques().get(technique);
            // An id with no registered technique adds no lines.
            if (tech != null) {
                tooltip.add(tech.getName());
                tooltip.add(tech.getRarity().getName());
                for(Ability ability : tech.getAbilities()) {
                    // Gray list entry per ability
                    tooltip.add(class_2561.method_43470("- ").method_10852(ability.getName()).method_54663(0xFF808080));
                }
            }
        }
    }

    public static class_1799 with(Technique technique) {
        class_1799 stack = PbItems.CHIP.method_7854();
        // Null gives an empty chip that rolls on first use. A filled chip applies only if the
        // technique map has an entry under the stored id.
        if (technique == null) return stack;

        stack.method_57379(PbItemData.TECHNIQUE_ID, technique.getContainerId());

        return stack;
    }
}
