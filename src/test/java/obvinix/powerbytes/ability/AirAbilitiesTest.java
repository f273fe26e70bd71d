package obvinix.powerbytes.ability;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.impl.StandInGame;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.ability.technique.air.*;
import obvinix.powerbytes.system.lock.LockSystem;
import obvinix.powerbytes.system.npc.PbNpcEntity;

class AirAbilitiesTest extends KeyAbilityGame {
    @Test
    void breezePushesWhatIsNearAPointThreeAhead() {
        equip("technique", "air", 0, BreezeAbility.INSTANCE);
        PbNpcEntity near = npc(3.5), far = npc(12.5);
        game.press("Z", 1);
        assertEquals(2, near.method_18798().field_1350, 1e-6);
        assertEquals(0, far.method_18798().field_1350);
        game.tick();
        assertTrue(cooldown(BreezeAbility.INSTANCE) > 190);
    }

    @Test
    void windPushesAwayWhileHeldUntilSixtyTicksAndNeedsLevelFive() {
        equip("technique", "air", 5, WindAbility.INSTANCE);
        PbNpcEntity npc = npc(3.5);
        int z = StandInGame.keyCode("Z");
        game.client().keyPressed(z);
        game.tick(10);
        assertTrue(npc.method_23321() > 6);
        game.tick(53);
        assertNull(ctx(WindAbility.INSTANCE), "ends at 60 ticks though held");
        game.client().keyReleased(z);
        game.tick();
        run("/powerbytes set_stat @s techniqueLevel 4");
        assertTrue(stats().activeAbilities.isEmpty());
    }

    @Test
    void clapExplodesFiveAheadSparingUnbreakableBlocksInvincibleTargetsAndTheCaster() {
        equip("technique", "air", 15, ClapAbility.INSTANCE);
        PbNpcEntity target = npc(5.5), guarded = npc(8.5);
        LockSystem.lockEntity(guarded).setInvincible(true);
        class_2680 bedrock = class_2246.field_9987.method_9564();
        set(new class_2338(2, 65, 5), bedrock);

        game.press("Z", 1);
        assertEquals(87, target.method_6032(), 1e-4);
        assertEquals(90, guarded.method_6032());
        assertEquals(20, player().method_6032());
        assertEquals(AIR, block(0, 62, 5));
        assertEquals(bedrock, block(2, 65, 5));
        assertTrue(block(0, 63, 12).method_51366(), "beyond the blast");
        LockSystem.unlockEntity(guarded);
        game.tick();
    }
}
