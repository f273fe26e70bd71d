/*
 * Checks that a player's stats outlast leaving and rejoining, dying and respawning, and a full
 * restart of the game on the same world. After each of these the client copy of the stats and
 * cooldowns, and the player's max health, must be set again. The rejoin helper disconnects the
 * client and the server-side player, then connects both again, the server under the name Player. A
 * last test rolls RarityUtils until four different rarities have shown up.
 */
package obvinix.powerbytes.progression;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.fabricmc.loader.impl.StandInGame;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.GameTest;
import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.ability.technique.air.*;
import obvinix.powerbytes.ability.technique.knife.*;
import obvinix.powerbytes.data.*;
import obvinix.powerbytes.registry.*;
import obvinix.powerbytes.system.combat.*;
import obvinix.powerbytes.system.cooldown.*;

class JoinAndSaveTest extends GameTest {
    private void rejoin() {
        game.client().disconnect();
        game.server().method_3760().disconnect(player());
        game.client().connect();
        game.server().method_3760().connect("Player");
    }

    @Test
    void joiningSyncsStatsCooldownsAndHealthAndRejoiningKeepsThem() {
        PbStats stats = stats();
        run("/powerbytes set_stat @s healthLevel 6");
        stats.cooldowns.set("cut", 40);
        // ClapAbility is added straight to the list with no check, and the join is expected to
        // drop it.
        stats.activeAbilities.add(ClapAbility.INSTANCE);
        rejoin();
        // Rejoining keeps the same server stats object rather than building a new one.
        assertSame(stats, stats());
        assertTrue(stats.activeAbilities.isEmpty(), "validated on join");
        assertEquals(stats.technique, PowerBytesClient.stats.technique);
        assertEquals(6, PowerBytesClient.stats.healthLevel);
        assertEquals(Map.of("cut", 40), PowerBytesClient.cooldowns.getMap());
        // healthLevel 6 gives 26, that is 20 plus 6, once the player is back.
        assertEquals(26, player().getMaxHealth());
        // 100 damage kills the player. After the respawn, max health must still come out at 26.
        player().method_64397(game.server().method_30002(), game.server().method_30002().getDamageSource(class_8111.GENERIC, null, null), 100);
        game.server().method_3760().respawn(player(), false);
        assertEquals(26, player().getMaxHealth());
    }

    @Test
    void statsLevelsCooldownsBypassAndAbilitiesSurviveARestart() {
        PbStats stats = stats();
        stats.technique = PbTechniques.KNIFE;
        stats.stamp = PbStamps.LATE_FLOWER;
        stats.level = 3; stats.xp = 4; stats.skillPoints = 5; stats.healthLevel = 6;
        // techniqueLevel is set to 20 so that both knife abilities below are expected to load back
        // intact.
        stats.defenseLevel = 7; stats.techniqueLevel = 20; stats.stampLevel = 9;
        stats.cooldowns.set("cut", 100);
        ((ServerCooldowns) stats.cooldowns).setBypassing(true);
        stats.activeAbilities.addAll(List.of(DelicacyAbility.INSTANCE, CutAbility.INSTANCE));
        // Restarting on worldDir means loaded must be a new object read back from saved data, as
        // assertNotSame checks.
        game.stop();
        game = StandInGame.start(worldDir);

        PbStats loaded = stats();
        assertNotSame(stats, loaded);
        assertEquals(PbTechniques.KNIFE, loaded.technique);
        assertEquals(PbStamps.LATE_FLOWER, loaded.stamp);
        assertEquals(List.of(3, 4, 5, 6, 7, 20, 9), List.of(loaded.level, loaded.xp, loaded.skillPoints,
                loaded.healthLevel, loaded.defenseLevel, loaded.techniqueLevel, loaded.stampLevel));
        assertEquals(Map.of("cut", 100), loaded.cooldowns.getMap());
        assertTrue(((ServerCooldowns) loaded.cooldowns).isBypassing());
        assertEquals(List.of(DelicacyAbility.INSTANCE, CutAbility.INSTANCE), loaded.activeAbilities);
        // The loaded ability list also reaches the client when the player joins the restarted
        // game.
        assertEquals(loaded.activeAbilities, PowerBytesClient.stats.activeAbilities);
        assertEquals(26, player().getMaxHealth());
    }

    @Test
    void rarityRollsReachEveryRarity() {
        List<Rarity> seen = new ArrayList<>();
        // Stops as soon as four rarities have been seen. The 100,000 cap only bounds the loop when
        // one is rare.
        for (int i = 0; i < 100_000 && seen.size() < 4; i++) {
            Rarity rarity = RarityUtils.getRandomRarity();
            if (!seen.contains(rarity)) seen.add(rarity);
        }
        assertEquals(4, seen.size());
    }
}
