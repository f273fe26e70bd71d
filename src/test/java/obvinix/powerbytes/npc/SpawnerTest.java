/*
 * Places the spawner with a type list and size loaded from NBT, then checks its behaviour. It
 * spawns one NPC per listed type, drops a type only when its NPC is killed, and despawns and
 * respawns its NPCs as the player leaves and returns. It also keeps its list and size through
 * saving, and removes itself or its NPCs when emptied or broken. place and calm set up each test,
 * and kill applies damage with no attacker.
 */
package obvinix.powerbytes.npc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_8111;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.GameTest;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.registry.block.PbBlocks;
import obvinix.powerbytes.registry.block.entities.SpawnerBlockEntity;
import obvinix.powerbytes.registry.entity.PbEntities;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.util.PbUtils;

class SpawnerTest extends GameTest {
    private final class_2338 pos = new class_2338(0, 64, 10);

    @Test
    void spawnsEachTypeOnceAndRemovesItselfWhenAllAreKilled() {
        class_3218 world = world();
        SpawnerBlockEntity spawner = place(pos, 20, "powerbytes:john", "powerbytes:lucky", "powerbytes:john");
        // While the game rule field_19390 is off, nothing spawns. Turning it on lets all three
        // spawn on the next tick.
        world.method_64395().setBoolean(class_1928.field_19390, false);
        game.tick();
        assertTrue(spawner.getSpawnedEntities().isEmpty());
        world.method_64395().setBoolean(class_1928.field_19390, true);
        game.tick();
        calm(spawner);
        assertEquals(3, spawner.getSpawnedEntities().size());
        // All NPCs appear at the position method_10084 gives for the block.
        spawner.getSpawnedEntities().forEach(e -> assertEquals(pos.method_10084(), e.method_24515()));
        assertTrue(world.particles.stream().anyMatch(p -> p.effect() == class_2398.field_11215));
        game.tick();
        // Four entities: the three NPCs plus the player.
        assertEquals(4, world.getEntities().size());
        // A killed John takes one John off the list; a Lucky that is only discarded keeps its type.
        kill(spawner.getSpawnedEntities().stream().filter(e -> e.method_5864() == PbEntities.JOHN).findFirst().get());
        spawner.getSpawnedEntities().stream().filter(e -> e.method_5864() == PbEntities.LUCKY).findFirst().get().method_31472();
        game.tick();
        // One John is removed from the list, the rest keep their order, and the discarded Lucky's
        // type stays.
        assertEquals(List.of(PbEntities.LUCKY, PbEntities.JOHN), spawner.getEntityTypes());
        // With no types left (here from the start), the block removes itself without drops.
        place(pos, 20);
        game.tick();
        // The block is air and its block entity is gone, so it removed itself fully.
        assertTrue(world.method_8320(pos).isAir() && world.method_8321(pos) == null);
        game.tick(2);
    }

    @Test
    void despawnsWithoutPlayerRespawnsOnReturnSavesAndTakesItsEntitiesAlong() {
        class_3218 world = world();
        SpawnerBlockEntity spawner = place(pos, 20, "powerbytes:adam");
        game.tick();
        calm(spawner);
        class_1297 first = spawner.getSpawnedEntities().iterator().next();
        PbUtils.teleport(player(), new class_243(40.5, 64, 0.5));
        game.tick();
        // Forty blocks away, the spawner removes its NPC and empties its list.
        assertTrue(first.isRemoved() && spawner.getSpawnedEntities().isEmpty());
        PbUtils.teleport(player(), new class_243(0.5, 64, 0.5));
        game.tick();
        calm(spawner);
        class_1297 second = spawner.getSpawnedEntities().iterator().next();
        // Coming back spawns a fresh NPC, not the old object.
        assertNotSame(first, second);
        SpawnerBlockEntity loaded = (SpawnerBlockEntity) class_2586.method_11005(pos, world.method_8320(pos), spawner.method_38242(world.method_30349()), world.method_30349());
        // A block entity rebuilt from the saved NBT keeps the type list and size 20.
        assertEquals(List.of(PbEntities.ADAM), loaded.getEntityTypes());
        assertEquals(20, loaded.getSize());
        world.method_8652(pos, class_2246.AIR.method_9564(), 3);
        // Replacing the block with air removes the NPC it spawned.
        assertTrue(second.isRemoved());
        game.tick(2);
    }

    @Test
    void itsNpcsExplosionsAndStampsLeaveTheSpawnerStanding() {
        SpawnerBlockEntity spawner = place(pos, 40, "powerbytes:adam", "powerbytes:lucky");
        game.tick();
        List<class_1297> spawned = List.copyOf(spawner.getSpawnedEntities());
        class_1309 lucky = (class_1309) spawned.stream().filter(e -> e.method_5864() == PbEntities.LUCKY).findFirst().get();
        // Half health makes Lucky raise its stamp, so stamps and Adam's blasts both act near the
        // spawner for 100 ticks.
        lucky.method_6033(lucky.method_6063() / 2);
        game.tick(100);
        assertSame(PbBlocks.SPAWNER, world().method_8320(pos).getBlock());
        // None was discarded alive or spawned afresh: each is still on the list alive, or was killed (Adam's blasts may hit Lucky).
        for (class_1297 npc : spawned) {
            assertTrue(spawner.getSpawnedEntities().contains(npc) ? npc.method_5805() : ((class_1309) npc).method_6032() <= 0, npc.toString());
        }
        // No new NPC was added while the test ran.
        assertTrue(spawned.containsAll(spawner.getSpawnedEntities()));
        world().method_8652(pos, class_2246.AIR.method_9564(), 3);
        game.tick(2);
    }

    private class_3218 world() {
        return game.server().method_30002();
    }

    // Puts every ability of the spawned NPCs on cooldown, so they use none during the test.
    private void calm(SpawnerBlockEntity spawner) {
        spawner.getSpawnedEntities().forEach(e -> {
            PbStats s = ((PbNpcEntity) e).getEntityStats();
            AbilityManager.getAvailableAbilities(s).forEach(a -> s.cooldowns.set(((ActiveAbility) a).getCooldownId(), 9999));
        });
    }

    private void kill(class_1297 entity) {
        entity.method_64397(world(), world().getDamageSource(class_8111.GENERIC, null, null), 10000);
    }

    // Places the block, then loads its block entity from NBT, as a structure or /setblock does.
    private SpawnerBlockEntity place(class_2338 at, int size, String... types) {
        class_3218 world = world();
        world.method_8652(at, PbBlocks.SPAWNER.method_9564(), 3);
        // Starting from the block entity's own NBT keeps every other field as it was, and only
        // types and size are overwritten.
        class_2487 nbt = world.method_8321(at).method_38242(world.method_30349());
        class_2499 list = new class_2499();
        for (String type : types) list.add(class_2519.method_23256(type));
        nbt.method_10566("types", list);
        nbt.method_10569("size", size);
        // The block entity built from the edited NBT takes the place of the one the block created.
        world.method_8438(class_2586.method_11005(at, world.method_8320(at), nbt, world.method_30349()));
        return (SpawnerBlockEntity) world.method_8321(at);
    }
}
