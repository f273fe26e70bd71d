/*
 * Registers two item groups built with FabricItemGroup. One lists the chip and stamp items plus
 * one preset stack per technique and stamp; the other lists the three NPC spawn eggs. Each group's
 * contents come from a lambda that runs when the group is populated, not when it is registered.
 * Registration itself happens in the static initializers, which run once the class is loaded
 * through register().
 */
package obvinix.powerbytes.registry.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.registry.PbStamps;
import obvinix.powerbytes.registry.PbTechniques;
import obvinix.powerbytes.registry.item.custom.ChipItem;
import obvinix.powerbytes.registry.item.custom.StampItem;

public class PbItemGroups {
    /**
     * The receiver in PbItems.CHIP::method_7854 is evaluated when this initializer runs. Reading
     * that static field loads PbItems first if needed, so the chip item exists before the group is
     * built.
     */
    public static final class_1761 BATTLE = class_2378.method_10230(class_7923.field_44687, PowerBytes.id("battle"),
            FabricItemGroup.builder()
                    .method_47320(PbItems.CHIP::method_7854)
                    .method_47321(class_2561.method_43470("PB Battle"))
                    .method_47317((displayContext, entries) -> {
                        // The base items are added first, followed by the preset stacks.
                        entries.method_45421(PbItems.CHIP);
                        entries.method_45421(PbItems.STAMP);
                        // Each preset stack comes from ChipItem.with or StampItem.with for one
                        // technique or stamp. A new technique or stamp needs its own line here to
                        // show up in this group.
                        entries.method_45420(ChipItem.with(PbTechniques.AIR));
                        entries.method_45420(ChipItem.with(PbTechniques.KNIFE));
                        entries.method_45420(ChipItem.with(PbTechniques.PROBABILITY));
                        entries.method_45420(ChipItem.with(PbTechniques.FIREWORK));
                        entries.method_45420(StampItem.with(PbStamps.BARRIER));
                        entries.method_45420(StampItem.with(PbStamps.LATE_FLOWER));
                    })
                    .method_47324());

    /**
     * The icon is taken from the Adam spawn egg, while the entries below list it last.
     */
    public static final class_1761 EGGS = class_2378.method_10230(class_7923.field_44687, PowerBytes.id("eggs"),
            FabricItemGroup.builder()
                    .method_47320(PbItems.ADAM_SPAWN_EGG::method_7854)
                    .method_47321(class_2561.method_43470("PB Mobs"))
                    .method_47317((displayContext, entries) -> {
                        // Adds the spawn egg items themselves, in John, Lucky, Adam order.
                        entries.method_45421(PbItems.JOHN_SPAWN_EGG);
                        entries.method_45421(PbItems.LUCKY_SPAWN_EGG);
                        entries.method_45421(PbItems.ADAM_SPAWN_EGG);
                    })
                    .method_47324());

    /**
     * Calling this loads the class so that both groups are registered.
     */
    public static void register() {}
}
