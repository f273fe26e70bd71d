/*
 * Checks the chip and stamp items from use to effect. Using an empty one rolls a registered id
 * into it. Using a filled one applies that technique or stamp to the stats, syncs it and consumes
 * the stack. Uses start a 20 tick cooldown, and an unregistered id starts it too. The tests also
 * cover tooltip lines and glint for filled and empty stacks, and the contents and order of the two
 * creative tabs. Last, they measure the drop rates of the entities/zombie loot table over many
 * seeded rolls. The helpers put a stack in the main hand, call its item's use method directly and
 * read tooltips as plain strings.
 */
package obvinix.powerbytes.progression;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.GameTest;
import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.ability.technique.air.*;
import obvinix.powerbytes.data.*;
import obvinix.powerbytes.registry.*;
import obvinix.powerbytes.registry.item.*;
import obvinix.powerbytes.registry.item.custom.*;
import obvinix.powerbytes.system.ability.*;
import obvinix.powerbytes.util.*;

class ItemsTest extends GameTest {
    /**
     * Looked up again on every call, so asserts see whatever stack the last use left in the main
     * hand.
     */
    private class_1799 hand() {
        return player().method_5998(class_1268.MAIN_HAND);
    }

    /** Holds the stack in the main hand and uses it, as a right click does. */
    private void use(class_1799 stack) {
        // The stack goes into the hand before use is called, so hand() can show afterwards whether
        // the use consumed, replaced or kept it.
        player().method_6122(class_1268.MAIN_HAND, stack);
        stack.getItem().method_7836(player().method_37908(), player(), class_1268.MAIN_HAND);
    }

    private List<String> tooltip(class_1799 stack) {
        // Uses the default tooltip type with null as the last argument, and turns each line into
        // its plain string so the tests compare text without styling.
        return stack.getTooltip(class_1792.class_9635.DEFAULT, player(), null).stream().map(class_2561::getString).toList();
    }

    @Test
    void emptyItemsRollAndFilledOnesApplyAfterACooldown() {
        PbStats stats = stats();
        stats.technique = PbTechniques.AIR;
        stats.activeAbilities.add(BreezeAbility.INSTANCE);
        // Using the empty chip fills the held stack with some registered technique id but does not
        // change the player's technique, which stays AIR.
        game.use(PowerBytes.id("chip"));
        assertTrue(PbTechniques.getTechniques().containsKey(hand().method_57824(PbItemData.TECHNIQUE_ID)));
        assertEquals(PbTechniques.AIR, stats.technique);
        assertTrue(player().method_7357().isCoolingDown(hand()));
        // The cooldown lasts exactly 20 ticks: still active after 19, gone after the 20th.
        game.tick(19);
        assertTrue(player().method_7357().isCoolingDown(hand()));
        game.tick(1);
        assertFalse(player().method_7357().isCoolingDown(hand()));

        // A filled chip is used up, sets KNIFE on both sides and leaves no active abilities, so
        // Breeze from before is gone.
        use(ChipItem.with(PbTechniques.KNIFE));
        assertTrue(hand().isEmpty());
        assertEquals(PbTechniques.KNIFE, stats.technique);
        assertTrue(stats.activeAbilities.isEmpty());
        assertEquals(PbTechniques.KNIFE, PowerBytesClient.stats.technique);
        // The cooldown is checked on a fresh chip stack, so it holds for the item, not only for
        // the stack that was used up.
        assertTrue(player().method_7357().isCoolingDown(PbItems.CHIP.method_7854()));

        game.use(PowerBytes.id("stamp"));
        assertTrue(PbStamps.getStamps().containsKey(hand().method_57824(PbItemData.STAMP_ID)));
        // Waits out the 20 ticks started by rolling the stamp before the filled stamp is used.
        game.tick(20);
        use(StampItem.with(PbStamps.LATE_FLOWER));
        assertTrue(hand().isEmpty());
        assertEquals(PbStamps.LATE_FLOWER, PowerBytesClient.stats.stamp);
    }

    @Test
    void unregisteredIdsDoNothingButStillCoolDown() {
        PbStats stats = stats();
        var technique = stats.technique; var stamp = stats.stamp;
        // A chip and a stamp that each hold an id that is not registered.
        class_1799 chip = PbItems.CHIP.method_7854();
        chip.method_57379(PbItemData.TECHNIQUE_ID, PowerBytes.id("water"));
        class_1799 badStamp = PbItems.STAMP.method_7854();
        badStamp.method_57379(PbItemData.STAMP_ID, PowerBytes.id("water"));
        for (class_1799 stack : List.of(chip, badStamp)) {
            // Such a stack stays in the hand as the same object and still starts the cooldown. Its
            // tooltip has only the name line, unlike an empty stack, which adds PbText.EMPTY.
            use(stack);
            assertSame(stack, hand());
            assertTrue(player().method_7357().isCoolingDown(stack));
            assertEquals(List.of(stack.getName().getString()), tooltip(stack));
        }
        // assertSame shows the stats keep the very same objects, not just equal ones.
        assertSame(technique, stats.technique);
        assertSame(stamp, stats.stamp);
    }

    @Test
    void filledItemsGlintAndTooltipsNameWhatTheyHold() {
        class_1799 chip = ChipItem.with(PbTechniques.FIREWORK);
        // A filled chip's tooltip is: the stack name, the technique name, a line of four stars,
        // then one "- " line per ability in getAbilities order. A stamp has no ability lines.
        List<String> expected = new ArrayList<>(List.of(chip.getName().getString(),
                PbTechniques.FIREWORK.getName().getString(), "★★★★"));
        for (Ability ability : PbTechniques.FIREWORK.getAbilities()) expected.add("- " + ability.getName().getString());
        assertEquals(expected, tooltip(chip));
        class_1799 stamp = StampItem.with(PbStamps.LATE_FLOWER);
        assertEquals(List.of(stamp.getName().getString(), PbStamps.LATE_FLOWER.getName().getString(), "★★★★"), tooltip(stamp));
        assertTrue(chip.hasGlint() && stamp.hasGlint());
        // with(null) gives an empty stack: no glint, and PbText.EMPTY as its second tooltip line.
        for (class_1799 empty : List.of(ChipItem.with(null), StampItem.with(null))) {
            assertFalse(empty.hasGlint());
            assertEquals(List.of(empty.getName().getString(), PbText.EMPTY.getString()), tooltip(empty));
        }
    }

    @Test
    void creativeTabsListTheirStacks() {
        assertEquals("PB Battle", PbItemGroups.BATTLE.getDisplayName().getString());
        // The battle tab lists the empty chip and stamp first, then filled chips for AIR, KNIFE,
        // PROBABILITY and FIREWORK, then the two filled stamps. The lists are compared through
        // their toString.
        List<class_1799> battle = List.of(PbItems.CHIP.method_7854(), PbItems.STAMP.method_7854(),
                ChipItem.with(PbTechniques.AIR), ChipItem.with(PbTechniques.KNIFE), ChipItem.with(PbTechniques.PROBABILITY),
                ChipItem.with(PbTechniques.FIREWORK), StampItem.with(PbStamps.BARRIER), StampItem.with(PbStamps.LATE_FLOWER));
        assertEquals(battle.toString(), PbItemGroups.BATTLE.getDisplayStacks().toString());
        assertEquals("PB Mobs", PbItemGroups.EGGS.getDisplayName().getString());
        // The mobs tab holds exactly the three spawn eggs, in this order.
        assertEquals(List.of(PbItems.JOHN_SPAWN_EGG, PbItems.LUCKY_SPAWN_EGG, PbItems.ADAM_SPAWN_EGG),
                PbItemGroups.EGGS.getDisplayStacks().stream().map(class_1799::getItem).toList());
    }

    @Test
    void zombiesDropChipsAndStampsInOneOfTwentyKillsEach() {
        class_52 zombie = class_39.build(class_39.ofId(class_2960.method_60656("entities/zombie")));
        // Seed 42 makes the 20,000 rolls repeat the same way on every run, so the bounds below
        // give the same result each time.
        class_5819 random = class_5819.create(42);
        int chips = 0, stamps = 0, both = 0;
        for (int i = 0; i < 20_000; i++) {
            List<class_1792> drops = zombie.generate(random).stream().map(class_1799::getItem).toList();
            chips += drops.contains(PbItems.CHIP) ? 1 : 0;
            stamps += drops.contains(PbItems.STAMP) ? 1 : 0;
            both += drops.size() == 2 ? 1 : 0;
        }
        // One in twenty of 20,000 rolls is 1000 of each on average. 850 to 1150 allows for spread.
        assertTrue(chips > 850 && chips < 1150 && stamps > 850 && stamps < 1150, chips + " " + stamps);
        // At least one roll gives two items, so a chip and a stamp can drop from the same kill.
        assertTrue(both > 0);
        // No pools are added to the skeleton table, or to a zombie table under the powerbytes
        // namespace.
        assertTrue(class_39.build(class_39.ofId(class_2960.method_60656("entities/skeleton"))).getPools().isEmpty());
        assertTrue(class_39.build(class_39.ofId(PowerBytes.id("entities/zombie"))).getPools().isEmpty());
    }
}
