package obvinix.powerbytes.ability;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.impl.StandInGame;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.ability.technique.knife.*;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;

class KnifeAbilitiesTest extends KeyAbilityGame {
    /** Holds Z for the ticks; the ability must end though held. */
    void holdPastTheEnd(ActiveAbility ability, int ticks) {
        int z = StandInGame.keyCode("Z");
        game.client().keyPressed(z);
        game.tick(ticks);
        assertNull(ctx(ability));
        game.client().keyReleased(z);
        game.tick();
        assertTrue(cooldown(ability) > 0);
    }

    void assertNeedsLevel(ActiveAbility ability, int level) {
        run("/powerbytes set_stat @s techniqueLevel " + (level - 1));
        assertFalse(stats().activeAbilities.contains(ability));
    }

    @Test
    void cutHitsAlongTheLookUpToThirtyBlocksOnRelease() {
        equip("technique", "knife", 10, CutAbility.INSTANCE);
        PbNpcEntity npc = npc(25.5);
        game.press("Z", 10);
        assertEquals(90, npc.method_6032());
        game.tick(2);
        assertNull(ctx(CutAbility.INSTANCE));
        assertEquals(88, npc.method_6032(), 1e-4);
        assertTrue(cooldown(CutAbility.INSTANCE) > 0);
    }

    @Test
    void chiefCutsEveryTickForTwentyTicks() {
        equip("technique", "knife", 10, ChiefAbility.INSTANCE);
        PbNpcEntity npc = npc(6.5);
        holdPastTheEnd(ChiefAbility.INSTANCE, 25);
        // The jittered cuts dig a crater under the target, so some may miss; never more than 21.
        assertTrue(npc.method_6032() < 90 && npc.method_6032() > 90 - 21 * 2 / 15f - 1e-3);
        assertNeedsLevel(ChiefAbility.INSTANCE, 10);
    }

    @Test
    void delicacyThrowsAProjectileThatHitsEachEntityOnce() {
        equip("technique", "knife", 20, DelicacyAbility.INSTANCE);
        PbNpcEntity first = npc(8.5), second = npc(14.5);
        game.press("Z", 1);
        game.tick(9);
        assertEquals(90, first.method_6032());
        game.tick(10);
        assertEquals(86, first.method_6032(), 1e-4);
        assertEquals(86, second.method_6032(), 1e-4);
        assertNull(ctx(DelicacyAbility.INSTANCE));
        assertNeedsLevel(DelicacyAbility.INSTANCE, 20);
    }

    @Test
    void feastHitsEverythingWithinFifteenOnEvenTicksUpToSixty() {
        equip("technique", "knife", 30, FeastAbility.INSTANCE);
        PbNpcEntity near = npc(14.5), far = npc(17.5);
        holdPastTheEnd(FeastAbility.INSTANCE, 63);
        assertEquals(90 - 31 * 0.4f, near.method_6032(), 1e-3);
        assertEquals(90, far.method_6032());
        assertEquals(20, player().method_6032());
        assertNeedsLevel(FeastAbility.INSTANCE, 30);
    }
}
