/*
 * Spawns the mod's NPCs and checks their fixed stats and health, how they use abilities under
 * locks and cooldowns, the stamp they raise at half health, and the XP a kill gives. spawnWithOnly
 * puts every other ability on a long cooldown so the NPC can use only the one under test. All
 * spawns happen in the server's overworld next to the test player.
 */
package obvinix.powerbytes.npc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_8111;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.GameTest;
import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.ability.stamp.BarrierStampAbility;
import obvinix.powerbytes.ability.technique.firework.FinalBlastAbility;
import obvinix.powerbytes.ability.technique.firework.FireworkAbility;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.manager.health.PbHealthManager;
import obvinix.powerbytes.registry.PbStamps;
import obvinix.powerbytes.registry.PbTechniques;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.combat.Technique;
import obvinix.powerbytes.system.combat.stamp.Stamp;
import obvinix.powerbytes.system.lock.LockSystem;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.util.PbUtils;

class NpcTest extends GameTest {
    @Test
    void npcsSpawnWithTheirFixedStats() {
        game.use(PowerBytes.id("john_spawn_egg"));
        game.spawn(PowerBytes.id("lucky"));
        game.spawn(PowerBytes.id("adam"));
        // The expected entries follow spawn order: John, Lucky, Adam.
        List<PbStats> want = List.of(stats(PbTechniques.KNIFE, PbStamps.LATE_FLOWER, 70), stats(PbTechniques.PROBABILITY, PbStamps.BARRIER, 70), stats(PbTechniques.FIREWORK, PbStamps.BARRIER, 100));
        List<PbNpcEntity> npcs = game.server().method_30002().getEntities().stream().filter(e -> e instanceof PbNpcEntity).map(e -> (PbNpcEntity) e).toList();
        assertEquals(3, npcs.size());
        for (int i = 0; i < 3; i++) {
            PbStats s = npcs.get(i).getEntityStats(), w = want.get(i);
            assertEquals(List.of(w.technique, w.stamp, w.techniqueLevel, w.stampLevel, w.healthLevel, w.defenseLevel), List.of(s.technique, s.stamp, s.techniqueLevel, s.stampLevel, s.healthLevel, s.defenseLevel));
            // Max health is 20 plus the health level, for example 20 + 70 = 90, and each NPC
            // starts at full health.
            assertEquals(20f + w.healthLevel, npcs.get(i).method_6063());
            assertEquals(npcs.get(i).method_6063(), npcs.get(i).method_6032());
        }
    }

    @Test
    void adamChargesFinalBlastUntilFastEnoughUnderTheLockAndKeepsItsCooldowns() {
        stats().healthLevel = 1000;
        PbHealthManager.updateHealth(player());
        // With 1020 health, the player survives Adam's blasts for the whole test.
        player().method_6033(1020);
        PbNpcEntity adam = spawnWithOnly("adam", FinalBlastAbility.INSTANCE);
        game.tick();
        ActiveContext ctx = FinalBlastAbility.INSTANCE.getContextMap().get(adam);
        assertTrue(LockSystem.isLocked(adam) && adam.getAbilitiesCache().contains(FinalBlastAbility.INSTANCE));
        // Firework is ready now but waits while the lock holds.
        adam.getEntityStats().cooldowns.getMap().remove(FireworkAbility.INSTANCE.getCooldownId());
        // The loop stops when Final Blast is released (cancelled) or after 60 ticks. On every tick
        // until then, Firework must not have started.
        for (int i = 0; i < 60 && !ctx.isCanceled(); i++) {
            assertNull(FireworkAbility.INSTANCE.getContextMap().get(adam));
            game.tick();
        }
        // Released at a distance of about 5 once 20 * speed - 3 reaches it, long before the 60-tick cap.
        assertTrue(ctx.getUsedTicks() >= 4 && ctx.getUsedTicks() <= 8, "" + ctx.getUsedTicks());
        game.tick(2);
        // Once the lock ends, the waiting Firework starts.
        assertNotNull(FireworkAbility.INSTANCE.getContextMap().get(adam));
        assertEquals(398, adam.getEntityStats().cooldowns.get(FinalBlastAbility.INSTANCE.getCooldownId()));
        // NPC cooldowns stay with the NPC and never reach the client's map.
        assertTrue(PowerBytesClient.cooldowns.getMap().isEmpty());
        adam.method_31472();
        game.tick(210);
    }

    @Test
    void stampGoesUpAtHalfHealthAndIsDroppedWhenNoTargetIsLeftInside() {
        PbNpcEntity lucky = spawnWithOnly("lucky", BarrierStampAbility.INSTANCE);
        game.tick();
        assertNull(BarrierStampAbility.INSTANCE.getContextMap().get(lucky));
        // Dropping to half of max health makes Lucky raise its barrier.
        lucky.method_6033(lucky.method_6063() / 2);
        game.tick();
        ActiveContext ctx = BarrierStampAbility.INSTANCE.getContextMap().get(lucky);
        for (int i = 0; i < 40 && !BarrierStampAbility.INSTANCE.isBuilt(ctx); i++) game.tick();
        assertTrue(BarrierStampAbility.INSTANCE.isBuilt(ctx));
        PbUtils.teleport(player(), new class_243(200.5, 64, 0.5));
        // With the player teleported 200 blocks away, no target is left inside, so the stamp is
        // dropped and goes on cooldown.
        game.tick(2);
        assertNull(BarrierStampAbility.INSTANCE.getContextMap().get(lucky));
        assertTrue(lucky.getEntityStats().cooldowns.has(BarrierStampAbility.INSTANCE.getCooldownId()));
        lucky.method_31472();
        game.tick();
    }

    @Test
    void killingAnNpcGivesTheKiller665Xp() {
        class_3218 world = game.server().method_30002();
        PbNpcEntity john = (PbNpcEntity) game.spawn(PowerBytes.id("john"));
        john.method_64397(world, world.getDamageSource(class_8111.PLAYER_ATTACK, player(), player()), 1000);
        // 665 XP: levels 0..14 cost 5 + 10 + ... + 75 = 600, 65 left over.
        assertEquals(List.of(15, 65, 45), List.of(stats().level, stats().xp, stats().skillPoints));
        assertEquals(15, PowerBytesClient.stats.level);
    }

    private static PbStats stats(Technique technique, Stamp stamp, int level) {
        PbStats s = new PbStats();
        s.technique = technique;
        s.stamp = stamp;
        // All four levels take the same value.
        s.techniqueLevel = s.stampLevel = s.healthLevel = s.defenseLevel = level;
        return s;
    }

    private PbNpcEntity spawnWithOnly(String id, ActiveAbility only) {
        PbNpcEntity npc = (PbNpcEntity) game.spawn(PowerBytes.id(id));
        PbStats s = npc.getEntityStats();
        AbilityManager.getAvailableAbilities(s).forEach(a -> {
            // The cast assumes every available ability is an active ability. 9999 ticks keeps the
            // others unusable for the whole test.
            if (a != only) s.cooldowns.set(((ActiveAbility) a).getCooldownId(), 9999);
        });
        return npc;
    }
}
