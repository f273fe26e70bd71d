package obvinix.powerbytes.ability;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.impl.StandInGame;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.GameTest;
import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.ability.technique.probability.*;
import obvinix.powerbytes.networking.s2c2s.ActiveAbilitiesPayload;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.combat.Rarity;
import obvinix.powerbytes.system.lock.LockSystem;

class ProbabilityAbilitiesTest extends GameTest {
    static final ActiveAbility[] ALL = {LuckyPunchAbility.INSTANCE, CoinFlipAbility.INSTANCE, GambleAbility.INSTANCE, LastChanceAbility.INSTANCE};
    static final float[] SCALE = {0.5F, 1, 2, 4};

    /** Sets the technique and level by command and fills the active list (slots Z X C V B) from the client. */
    static void equip(StandInGame game, String technique, int level, ActiveAbility... slots) throws Exception {
        game.command("/powerbytes set_stat @s technique powerbytes:" + technique);
        game.command("/powerbytes set_stat @s techniqueLevel " + level);
        ClientPlayNetworking.send(new ActiveAbilitiesPayload(List.of(slots)));
    }

    /** An NPC 5 blocks ahead; it fights back, so tests give it only a few ticks. */
    static class_1309 spawnLucky(StandInGame game) {
        return (class_1309) game.spawn(class_2960.method_60655("powerbytes", "lucky"));
    }

    /** Removes the NPC; its running abilities stop on the next tick. */
    static void discard(StandInGame game, class_1309 npc) {
        npc.method_31472();
        game.tick(2);
    }

    static Rarity shown(class_2561 text) {
        return Stream.of(Rarity.values()).filter(r -> r.getName().equals(text)).findFirst().orElseThrow();
    }

    private void start(String key) throws Exception {
        equip(game, "probability", 50, ALL);
        game.press("LEFT_ALT", 1);
        game.press(key, 1);
    }

    @Test
    void luckyPunchShowsRollsThenTheRollAt40AndPunchesByItAt60() throws Exception {
        start("Z");
        game.tick(1);
        assertNotNull(shown(game.client().getSubtitle()));
        game.tick(39);
        assertNull(game.client().getTitle());
        game.tick(1);
        Rarity rarity = shown(game.client().getTitle());
        game.tick(14);
        class_1309 npc = spawnLucky(game);
        float health = npc.method_6032();
        game.tick(6);
        assertEquals(health - 10 * SCALE[rarity.ordinal()], npc.method_6032(), 1e-3);
        discard(game, npc);
        assertFalse(LuckyPunchAbility.INSTANCE.getContextMap().containsKey(player()));
    }

    @Test
    void coinFlipThrowsAProjectileAt40ThatHitsOnceByTheRoll() throws Exception {
        start("X");
        game.tick(21);
        Rarity rarity = shown(game.client().getTitle());
        game.tick(17);
        class_1309 npc = spawnLucky(game);
        float health = npc.method_6032();
        game.tick(14);
        assertEquals(health - 10 * SCALE[rarity.ordinal()], npc.method_6032(), 1e-3);
        discard(game, npc);
    }

    @Test
    void gambleRollsAt40AndAppliesEffectsByTheRollAt60() throws Exception {
        start("C");
        game.tick(41);
        Rarity rarity = shown(game.client().getTitle());
        assertTrue(player().getStatusEffects().isEmpty());
        game.tick(20);
        var speed = player().getStatusEffect(class_1294.field_5904);
        if (rarity == Rarity.ONE_STAR) {
            assertNull(speed);
            assertEquals(2, player().getStatusEffect(class_1294.field_5909).getAmplifier());
        } else {
            assertEquals(new int[] {0, 0, 1, 3}[rarity.ordinal()], speed.getAmplifier());
        }
        game.tick(1);
        assertFalse(GambleAbility.INSTANCE.getContextMap().containsKey(player()));
    }

    @Test
    void lastChanceRuns600TicksWithoutLockAndKeepsTheRarestOfFiveRolls() throws Exception {
        start("V");
        assertFalse(LockSystem.isLocked(player()));
        game.press("C", 1);
        assertTrue(GambleAbility.INSTANCE.getContextMap().containsKey(player()));
        assertTrue(oneStarRolls() < 300);
        game.tick(598);
        assertTrue(LastChanceAbility.INSTANCE.getContextMap().containsKey(player()));
        game.tick(3);
        assertFalse(LastChanceAbility.INSTANCE.getContextMap().containsKey(player()));
        assertTrue(PowerBytesClient.cooldowns.getMap().containsKey(LastChanceAbility.INSTANCE.getCooldownId()));
        assertTrue(oneStarRolls() > 400);
    }

    // Out of 1000 rolls: about 600 alone, about 78 as the rarest of five.
    private int oneStarRolls() {
        int count = 0;
        for (int i = 0; i < 1000; i++) if (ProbabilityUtils.getRandomRarity(player()) == Rarity.ONE_STAR) count++;
        return count;
    }

    @Test
    void eachAbilityNeedsItsTechniqueLevel() throws Exception {
        int[] levels = {0, 10, 20, 30};
        for (int i = 1; i < ALL.length; i++) {
            equip(game, "probability", levels[i] - 1, ALL);
            assertEquals(List.of(ALL).subList(0, i), PowerBytesClient.stats.activeAbilities);
            equip(game, "probability", levels[i], ALL);
            assertEquals(List.of(ALL).subList(0, i + 1), PowerBytesClient.stats.activeAbilities);
        }
    }
}
