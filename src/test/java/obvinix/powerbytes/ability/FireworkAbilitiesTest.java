package obvinix.powerbytes.ability;

import static obvinix.powerbytes.ability.ProbabilityAbilitiesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.loader.impl.StandInGame;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.GameTest;
import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.ability.technique.firework.*;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.util.PbUtils;

class FireworkAbilitiesTest extends GameTest {
    static final ActiveAbility[] ALL = {FireworkAbility.INSTANCE, EncoreAbility.INSTANCE, ShowAbility.INSTANCE, JetAbility.INSTANCE, FinalBlastAbility.INSTANCE};

    private void equipAll() throws Exception {
        equip(game, "firework", 50, ALL);
        game.press("LEFT_ALT", 1);
    }

    private boolean running(ActiveAbility ability) {
        return ability.getContextMap().containsKey(player());
    }

    @Test
    void fireworkFiresOnReleaseAFallingShotThatExplodesOnContact() throws Exception {
        equipAll();
        player().setPitch(30);
        class_1309 npc = spawnLucky(game);
        float health = npc.method_6032();
        game.press("Z", 5);
        assertTrue(running(FireworkAbility.INSTANCE));
        game.tick(6);
        assertFalse(running(FireworkAbility.INSTANCE));
        assertEquals(health - 10, npc.method_6032(), 1e-3);
        assertTrue(player().method_37908().method_8320(new class_2338(0, 63, 4)).isAir());
        discard(game, npc);
    }

    @Test
    void encoreHopsAroundThenBlastsAndReturnsWithoutFallDamage() throws Exception {
        equipAll();
        class_243 start = player().method_19538();
        game.press("X", 1);
        double farthest = 0;
        for (int i = 0; i < 61; i++) {
            game.tick();
            farthest = Math.max(farthest, player().method_19538().distanceTo(start));
        }
        assertTrue(farthest > 0);
        assertEquals(start, player().method_19538());
        game.tick(40);
        assertFalse(running(EncoreAbility.INSTANCE));
        assertTrue(player().method_23318() < 60);
        assertEquals(20, player().method_6032());
    }

    @Test
    void showSendsLaunchersEvery5TicksWithHomingShotsAndCanBeStopped() throws Exception {
        equipAll();
        game.press("C", 1);
        game.tick(32);
        assertFalse(running(ShowAbility.INSTANCE));
        assertEquals(7, charges());
        game.tick(30);
        run("/powerbytes cooldowns @s clear");
        class_1309 npc = spawnLucky(game);
        game.press("C", 1);
        game.tick(5);
        game.press("C", 1);
        game.tick(1);
        assertFalse(running(ShowAbility.INSTANCE));
        assertEquals(9, charges());
        game.tick(45);
        assertTrue(npc.method_6032() < npc.method_6063());
        discard(game, npc);
    }

    private long charges() {
        return player().method_37908().sounds.stream().filter(s -> s.sound().equals(PbSounds.FIREWORK_CHARGE.id())).count();
    }

    @Test
    void jetFliesAlongTheLookUpTo200TicksAndSparesOnlyTheLandingAfterIt() throws Exception {
        equipAll();
        player().setPitch(-30);
        int key = StandInGame.keyCode("V");
        game.client().keyPressed(key);
        game.tick(5);
        class_243 before = player().method_19538();
        game.tick(1);
        assertEquals(0, player().method_5663().distanceTo(player().method_19538().method_1020(before)), 1e-6);
        game.tick(190);
        assertTrue(running(JetAbility.INSTANCE));
        game.tick(10);
        assertFalse(running(JetAbility.INSTANCE));
        game.client().keyReleased(key);
        game.tick(60);
        assertEquals(64, player().method_23318());
        assertEquals(20, player().method_6032());
        // A Jet that ends on the ground spares no later fall.
        run("/powerbytes cooldowns @s clear");
        player().setPitch(0);
        game.press("V", 5);
        game.tick(30);
        PbUtils.teleport(player(), player().method_19538().method_1031(0, 7, 0));
        game.tick(20);
        assertEquals(16, player().method_6032());
    }

    @Test
    void finalBlastChargesUpTo60TicksThenHitsEachTargetOnce() throws Exception {
        equipAll();
        int key = StandInGame.keyCode("B");
        game.client().keyPressed(key);
        game.tick(58);
        class_1309 npc = spawnLucky(game);
        float health = npc.method_6032();
        game.tick(8);
        assertFalse(running(FinalBlastAbility.INSTANCE));
        assertEquals(health - 20, npc.method_6032(), 1e-3);
        game.client().keyReleased(key);
        game.tick(20);
        assertEquals(health - 20, npc.method_6032(), 1e-3);
        discard(game, npc);
    }

    @Test
    void eachAbilityNeedsItsTechniqueLevel() throws Exception {
        int[] levels = {0, 10, 30, 20, 40};
        for (int i = 1; i < ALL.length; i++) {
            equip(game, "firework", levels[i] - 1, ALL[i]);
            assertEquals(List.of(), PowerBytesClient.stats.activeAbilities);
            equip(game, "firework", levels[i], ALL[i]);
            assertEquals(List.of(ALL[i]), PowerBytesClient.stats.activeAbilities);
        }
    }
}
