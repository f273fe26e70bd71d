/*
 * Drives the powerbytes command with text input on a running game. After each change it checks
 * three things: the server's stats object, the client copy in PowerBytesClient and, where it
 * applies, max health. set_stat is tried on every named numeric stat and on technique and stamp
 * ids. It is also tried on the pruning of abilities when techniqueLevel drops, and across a
 * restart of the game. The cooldowns subcommands clear the map and turn a bypass flag on and off.
 * Malformed input must throw and leave the stats as they were.
 */
package obvinix.powerbytes.progression;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.fabricmc.loader.impl.StandInGame;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.GameTest;
import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.ability.technique.air.*;
import obvinix.powerbytes.data.*;
import obvinix.powerbytes.registry.*;
import obvinix.powerbytes.system.cooldown.*;

class CommandTest extends GameTest {
    @Test
    void setStatSetsEachStatSyncsAndUpdatesHealth() {
        PbStats stats = stats();
        String[] names = {"level", "xp", "skillPoints", "healthLevel", "defenseLevel", "techniqueLevel", "stampLevel"};
        // Sets each stat to its index plus 11, so level gets 11 and stampLevel 17, giving the
        // expected list below in the same order.
        for (int i = 0; i < names.length; i++) run("/powerbytes set_stat @s " + names[i] + " " + (i + 11));
        // technique and stamp take a namespaced id instead of a number.
        run("/powerbytes set_stat @s technique powerbytes:firework");
        run("/powerbytes set_stat @s stamp powerbytes:late_flower");
        // The same values must show on the server object and on the client copy, so every set_stat
        // is also synced.
        for (PbStats s : List.of(stats, PowerBytesClient.stats)) {
            assertEquals(List.of(11, 12, 13, 14, 15, 16, 17), List.of(s.level, s.xp, s.skillPoints,
                    s.healthLevel, s.defenseLevel, s.techniqueLevel, s.stampLevel));
            assertEquals(PbTechniques.FIREWORK, s.technique);
            assertEquals(PbStamps.LATE_FLOWER, s.stamp);
        }
        // healthLevel 14 gives 34 max health, and healthLevel 2 below gives 22: in both cases 20
        // plus healthLevel.
        assertEquals(34, player().getMaxHealth());

        class_1309 john = (class_1309) game.spawn(class_2960.method_60655("powerbytes", "john"));
        // The @e selector reaches every entity, so the spawned john gets stats and a new max
        // health too, not only the player.
        run("/powerbytes set_stat @e healthLevel 2");
        assertEquals(2, PbServerData.getStats(john).healthLevel);
        assertEquals(22, john.getMaxHealth());
    }

    @Test
    void setStatValidatesAbilitiesAndUnknownIdsClear() {
        run("/powerbytes set_stat @s technique powerbytes:air");
        run("/powerbytes set_stat @s techniqueLevel 5");
        PbStats stats = stats();
        // Abilities are added straight to the list with no check, so the next set_stat has
        // something to prune.
        stats.activeAbilities.addAll(List.of(BreezeAbility.INSTANCE, WindAbility.INSTANCE));
        // Lowering techniqueLevel from 5 to 4 keeps only BreezeAbility, and the pruned list also
        // reaches the client.
        run("/powerbytes set_stat @s techniqueLevel 4");
        assertEquals(List.of(BreezeAbility.INSTANCE), stats.activeAbilities);
        assertEquals(List.of(BreezeAbility.INSTANCE), PowerBytesClient.stats.activeAbilities);
        // powerbytes:water is not a known technique or stamp here. The test expects the unknown id
        // to clear the field to null and empty the active abilities, rather than throw.
        run("/powerbytes set_stat @s technique powerbytes:water");
        run("/powerbytes set_stat @s stamp powerbytes:water");
        assertNull(stats.technique);
        assertNull(stats.stamp);
        assertTrue(stats.activeAbilities.isEmpty());
        assertNull(PowerBytesClient.stats.technique);
        // Restarts on the same worldDir so the nulls are checked again after a save and load.
        game.stop();
        game = StandInGame.start(worldDir);
        assertNull(stats().technique);
        assertNull(stats().stamp);
    }

    @Test
    void onlyLevelFourRunsItAndMalformedCommandsChangeNothing() {
        PbStats stats = stats();
        // A source on the player built with the number 2. Even a valid set_stat must throw a
        // syntax error for it.
        class_2168 admin = new class_2168(game.server(), player(), 2);
        assertThrows(CommandSyntaxException.class, () -> game.server().getCommandManager()
                .executeWithPrefix(admin, "/powerbytes set_stat @s level 9"));
        // Each bad input breaks one part of the grammar: a word where an int goes, an unknown
        // stat, an unknown selector, a missing value, a non-boolean for bypass and an unknown
        // cooldowns action. bad is passed as the failure message.
        for (String bad : List.of("set_stat @s level nine", "set_stat @s mana 9", "set_stat @q level 9",
                "set_stat @s level", "cooldowns @s bypass maybe", "cooldowns @s reset")) {
            assertThrows(CommandSyntaxException.class, () -> game.command("/powerbytes " + bad), bad);
        }
        // None of the failed commands may leave a partial change: level stays 0 and bypass stays
        // off.
        assertEquals(0, stats.level);
        assertFalse(((ServerCooldowns) stats.cooldowns).isBypassing());
    }

    @Test
    void cooldownsClearAndBypass() {
        PbStats stats = stats();
        ServerCooldowns cooldowns = (ServerCooldowns) stats.cooldowns;
        // A cooldown set on the server shows in the client map at once, with no tick in between.
        cooldowns.set("cut", 50);
        assertEquals(Map.of("cut", 50), PowerBytesClient.cooldowns.getMap());
        run("/powerbytes cooldowns @s clear");
        assertTrue(cooldowns.getMap().isEmpty());
        assertTrue(PowerBytesClient.cooldowns.getMap().isEmpty());

        // bypass with no value flips the flag, as the second call below turns it off again.
        run("/powerbytes cooldowns @s bypass");
        assertTrue(cooldowns.isBypassing());
        // While bypassing, set records nothing, and the client map stays empty.
        cooldowns.set("cut", 50);
        assertFalse(cooldowns.has("cut"));
        assertTrue(PowerBytesClient.cooldowns.getMap().isEmpty());
        run("/powerbytes cooldowns @s bypass");
        assertFalse(cooldowns.isBypassing());
        // An explicit true sets rather than toggles, so two calls in a row leave it on.
        run("/powerbytes cooldowns @s bypass true");
        run("/powerbytes cooldowns @s bypass true");
        assertTrue(cooldowns.isBypassing());
        run("/powerbytes cooldowns @s bypass false");
        assertFalse(cooldowns.isBypassing());
        // With bypass off again, set records the cooldown as usual.
        cooldowns.set("cut", 50);
        assertTrue(cooldowns.has("cut"));
    }
}
