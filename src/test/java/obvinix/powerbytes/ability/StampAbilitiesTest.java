/*
 * Tests the barrier and late-flower stamps end to end on a running game: holding Z charges a
 * stamp, releasing it once built keeps it standing, and a later single press ends it. The build
 * helper holds Z until the stamp reports itself built, then releases it and ticks once, and most
 * tests start from that state. Ownership, cooldowns and block access come from the KeyAbilityGame
 * helpers (equip, npc, ctx, cooldown, block, set). The shell checks expect the barrier to close
 * around x 0, z 10.
 */
package obvinix.powerbytes.ability;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;

import net.fabricmc.loader.impl.StandInGame;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.ability.stamp.*;
import obvinix.powerbytes.registry.PbStamps;
import obvinix.powerbytes.registry.block.PbBlocks;
import obvinix.powerbytes.registry.entity.PbEntities;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.StampAbility;
import obvinix.powerbytes.system.lock.LockSystem;
import obvinix.powerbytes.system.npc.PbNpcEntity;

class StampAbilitiesTest extends KeyAbilityGame {
    static final BarrierStampAbility BARRIER = BarrierStampAbility.INSTANCE;
    static final LateFlowerStampAbility FLOWER = LateFlowerStampAbility.INSTANCE;

    int z() {
        return StandInGame.keyCode("Z");
    }

    ActiveContext build(StampAbility stamp) {
        game.client().keyPressed(z());
        // The context is read again on each pass because it may not exist until the server has
        // handled the press. The 60-tick cap stops a stamp that never builds from hanging the
        // test, so callers check isBuilt themselves.
        for (int i = 0; i < 60 && (ctx(stamp) == null || !stamp.isBuilt(ctx(stamp))); i++) game.tick();
        game.client().keyReleased(z());
        // One more tick lets the release reach the server before the context is returned.
        game.tick();
        return ctx(stamp);
    }

    @Test
    void barrierBuildsOutwardSavingWhatItReplacesAndRestoresAllOnAClick() {
        equip("stamp", "barrier", 20, BARRIER);
        // Stone is read from the ground at y 63, so the test uses whatever the world has there.
        // Bedrock is placed at z 8 to check which blocks the barrier leaves alone.
        class_2680 stone = block(0, 63, 0), bedrock = class_2246.field_9987.method_9564();
        set(new class_2338(0, 64, 5), stone);
        set(new class_2338(0, 65, 5), stone);
        set(new class_2338(0, 63, 8), bedrock);
        PbNpcEntity npc = npc(20.5);

        game.client().keyPressed(z());
        // After two ticks of holding, the stamp has started but is not built yet, so its save and
        // build maps can be inspected part way through.
        game.tick(2);
        ActiveContext ctx = ctx(BARRIER);
        int radius = BARRIER.getCurrentBuildRadius(ctx);
        class_2338 from = player().method_24515();
        // Every saved position passes method_19771 at the current radius around the player. No
        // position still waiting to be built passes it at radius - 1, so everything inside has
        // already been handled and building runs from the centre outward.
        assertEquals(1000, BARRIER.getSaveMap(ctx).size());
        assertTrue(BARRIER.getSaveMap(ctx).keySet().stream().allMatch(pos -> pos.method_19771(from, radius)));
        assertTrue(BARRIER.getBuildMap(ctx).keySet().stream().noneMatch(pos -> pos.method_19771(from, radius - 1)));
        player().method_18799(new class_243(1, 0, 0));
        game.tick();
        // A velocity of 1 on x set during the charge is zero after one tick.
        assertEquals(0, player().method_18798().field_1352, "a stamp's lock holds still");
        game.client().keyReleased(z());
        build(BARRIER);
        assertFalse(LockSystem.isLocked(player()));
        class_2680 barrier = PbBlocks.STAMP_BARRIER.method_9564();
        // The ground stone at z 5 became barrier and the pillar stone at y 65 was cleared. Both
        // were saved so they can be put back later.
        assertEquals(barrier, block(0, 63, 5));
        assertEquals(AIR, block(0, 65, 5));
        for (int y : new int[] {64, 67, 70, 73}) {
            for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                // For each checked height and each of the four horizontal directions from x 0, z
                // 10, a barrier block lies within 15 blocks, so the shell has no open side.
                assertTrue(IntStream.range(0, 15).anyMatch(k -> block(d[0] * k, y, 10 + d[1] * k).equals(barrier)), "shell closed at y " + y);
            }
        }
        // Bedrock is neither replaced nor saved.
        assertEquals(bedrock, block(0, 63, 8));

        // The NPC is moved into the pillar's spot, so restoring the stone would bury it.
        npc.setPosition(0.5, 64, 5.5);
        game.press("Z", 1);
        game.tick();
        assertNull(ctx(BARRIER));
        assertEquals(stone, block(0, 65, 5));
        assertEquals(stone, block(0, 63, 5));
        // When the stone at y 65 comes back, the NPC is raised to y 66, just above it.
        assertEquals(66, npc.method_23318(), "lifted out of the pillar");
        // More than 1190 ticks is close to a full 1200-tick (60 s) cooldown.
        assertTrue(cooldown(BARRIER) > 1190);
    }

    @Test
    void stampCancelsOnEarlyReleaseOnLeavingItsRadiusAndAfterAMinute() {
        equip("stamp", "barrier", 20, BARRIER);
        // Releasing after 3 ticks comes before the stamp is built, so it is cancelled.
        game.press("Z", 3);
        game.tick(2);
        assertNull(ctx(BARRIER));
        // The blocks at z 10 and z 40 match, so nothing is left behind where the stamp stood.
        assertEquals(block(0, 63, 40), block(0, 63, 10));
        // An early release costs 1 to 20 ticks, at most 1 s at 20 ticks a second. The 20-tick wait
        // that follows lets that cooldown run out.
        assertTrue(cooldown(BARRIER) > 0 && cooldown(BARRIER) <= 20, "1 s for an early release");
        game.tick(20);

        build(BARRIER);
        // Standing at z 30 is outside the stamp's radius, which cancels it with the full cooldown.
        player().setPosition(0.5, 64, 30.5);
        game.tick(2);
        assertNull(ctx(BARRIER));
        assertTrue(cooldown(BARRIER) > 1190);
        run("/powerbytes cooldowns @s clear");

        player().setPosition(0.5, 64, 0.5);
        // The test ticks until the built stamp has been in use for exactly 1200 ticks. It is still
        // alive at that point and gone two ticks later, so a minute is its limit.
        game.tick(1200 - build(BARRIER).getUsedTicks());
        assertNotNull(ctx(BARRIER));
        game.tick(2);
        assertNull(ctx(BARRIER));
    }

    @Test
    void overlappingStampsBreakTheLowerOrBothWhenWithinTenPercent() {
        equip("stamp", "barrier", 65, BARRIER);
        PbNpcEntity npc = npc(10.5);
        npc.getEntityStats().stamp = PbStamps.LATE_FLOWER;
        // The NPC's max health is 20 + 70 = 90 as NpcTest shows, and 40 is below half of that,
        // which makes it raise its flower.
        npc.method_6033(40);
        game.tick();
        assertNotNull(FLOWER.getContextMap().get(npc));
        game.press("Z", 3);
        game.tick();
        // 65 is within 10% of 70 (at least 63), so both stamps break and both owners get about 60
        // s of cooldown.
        assertNull(ctx(BARRIER), "65 against 70: both break");
        assertNull(FLOWER.getContextMap().get(npc));
        assertTrue(cooldown(BARRIER) > 1190, "60 s for both");
        assertTrue(npc.getEntityStats().cooldowns.get(FLOWER.getCooldownId()) > 1190);

        run("/powerbytes cooldowns @s clear");
        run("/powerbytes set_stat @s stampLevel 60");
        // Both sides' cooldowns are cleared so that each can raise its stamp again. At 60, the
        // barrier is more than 10% below 70 and only it breaks.
        npc.getEntityStats().cooldowns.getMap().clear();
        game.tick();
        game.press("Z", 3);
        game.tick();
        assertTrue(cooldown(BARRIER) > 1190, "60 against 70: the lower breaks");
        assertNotNull(FLOWER.getContextMap().get(npc));
        npc.method_31472();
        game.tick();
    }

    @Test
    void stampsInAnotherWorldNeverMeet() {
        class_3218 other = new class_3218(game.server(), worldDir.resolve("other"));
        PbNpcEntity npc = (PbNpcEntity) PbEntities.JOHN.method_47821(other, new class_2338(0, 64, 5), class_3730.field_16461);
        // The flower is started on an NPC in a second world at the same coordinates. The barrier
        // still builds in the player's world and the flower survives, so the overlap check keeps
        // worlds apart.
        FLOWER.start(npc);
        equip("stamp", "barrier", 65, BARRIER);
        assertTrue(BARRIER.isBuilt(build(BARRIER)));
        assertNotNull(FLOWER.getContextMap().get(npc));
        npc.method_31472();
        game.tick();
    }

    @Test
    void lateFlowerSlowsWeakensAndHurtsTargetsInsideEveryTenTicksOnceBuilt() {
        equip("stamp", "late_flower", 60, FLOWER);
        PbNpcEntity npc = npc(12.5);
        build(FLOWER);
        // At the moment the stamp is built, the NPC has taken no damage yet (90 health).
        assertEquals(90, npc.method_6032());
        game.tick(20);
        // Twenty more ticks take 0.4 health, which is two hits of 0.2 at one hit every ten ticks.
        // The NPC also carries both checked status effects.
        assertEquals(89.6, npc.method_6032(), 1e-4);
        assertTrue(npc.hasStatusEffect(class_1294.field_5909) && npc.hasStatusEffect(class_1294.field_5911));
        game.press("Z", 1);
        game.tick();
        assertNull(ctx(FLOWER));
    }
}
