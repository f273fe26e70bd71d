/*
 * Implements a single-use item that holds an optional stamp id in an item component, and works the
 * same way as the technique chip. On the server, using an empty stamp rolls a random stamp into
 * it. Using a filled one sets the player's stamp, removes the item, revalidates abilities and
 * syncs the client. The glint and the tooltip read the same component.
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
import obvinix.powerbytes.registry.PbStamps;
import obvinix.powerbytes.registry.item.PbItemData;
import obvinix.powerbytes.registry.item.PbItems;
import obvinix.powerbytes.system.combat.RarityUtils;
import obvinix.powerbytes.system.combat.stamp.Stamp;
import obvinix.powerbytes.util.PbText;

public class StampItem extends class_1792 {

    public StampItem(class_1792.class_1793 settings) {
        // Stack size is one, and a null stamp id marks the empty state.
        super(settings.method_7889(1).method_7894(class_1814.field_8904).method_57349(PbItemData.STAMP_ID, null));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236) {
            class_1799 stack = user.method_5998(hand);
            class_2960 stamp = stack.method_57824(PbItemData.STAMP_ID);

            if (stamp == null) {
                // An empty stamp rolls a random stamp on first use
                stack.method_57379(PbItemData.STAMP_ID, RarityUtils.getRandomStamp().getContainerId());
            } else {
                Stamp st = PbStamps.getStamps().get(stamp);
                PbStats stats = PbServerData.getStats(user);
                // An unregistered id or missing stats leaves the stamp in the hand, unchanged.
                if (st != null && stats != null) {
                    stats.stamp = st;
                    user.method_6122(hand, class_1799.field_8037);
                    // Runs after the stamp is assigned, so abilities are checked against the new
                    // stamp before the sync payload is sent.
                    AbilityManager.validateAbilities(stats);
                    PbServerData.sendSyncPayload((class_3222) user);
                }
            }

            // The 20-tick cooldown is set whether the stamp was rolled, applied or rejected.
            user.method_7357().method_62835(stack, 20);
        }

        return super.method_7836(world, user, hand);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Filled stamps glow even when the base item would not.
        return super.method_7886(stack) || stack.method_57824(PbItemData.STAMP_ID) != null;
    }

    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        class_2960 stamp = stack.method_57824(PbItemData.STAMP_ID);
        if (stamp == null) {
            tooltip.add(PbText.EMPTY);
        } else {
            Stamp st = PbStamps.getStamps().get(stamp);
            // Shows only the name and the rarity, and an id with no registered stamp adds nothing.
            if (st != null) {
                tooltip.add(st.getName());
                tooltip.add(st.getRarity().getName());
            }
        }
    }

    public static class_1799 with(Stamp stamp) {
        class_1799 stack = PbItems.STAMP.method_7854();
        // Null returns an empty stamp that rolls on first use.
        if (stamp == null) return stack;

        stack.method_57379(PbItemData.STAMP_ID, stamp.getContainerId());

        return stack;
    }
}
