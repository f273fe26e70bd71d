package obvinix.powerbytes.ability;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.impl.StandInGame;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.ability.technique.air.*;
import obvinix.powerbytes.ability.technique.knife.DelicacyAbility;
import obvinix.powerbytes.manager.ability.ClientAbilityManager;
import obvinix.powerbytes.networking.c2s.ability.AbilityClickStartC2sPayload;
import obvinix.powerbytes.system.lock.LockSystem;

class AbilityRulesTest extends KeyAbilityGame {
    static final WindAbility WIND = WindAbility.INSTANCE;
    static final BreezeAbility BREEZE = BreezeAbility.INSTANCE;

    @Test
    void startNeedsAvailabilityNoLockAndNoCooldownAndTheClientIsTold() {
        equip("technique", "air", 5, BREEZE, WIND);
        ClientPlayNetworking.send(new AbilityClickStartC2sPayload(ClapAbility.INSTANCE));
        assertNull(ctx(ClapAbility.INSTANCE), "Clap needs technique level 15");

        int x = StandInGame.keyCode("X");
        game.client().keyPressed(x);
        game.tick();
        assertTrue(ClientAbilityManager.getActiveAbilities().contains(WIND));
        player().method_18799(new class_243(1, 0, 0));
        game.tick();
        assertEquals(0.546 * 0.1, player().method_18798().field_1352, 1e-6, "the lock slows to a tenth");
        game.press("Z", 1);
        assertNull(ctx(BREEZE), "the lock blocks other abilities");
        game.client().keyReleased(x);
        game.tick(2);
        assertFalse(LockSystem.isLocked(player()));
        assertFalse(ClientAbilityManager.getActiveAbilities().contains(WIND));

        int cooldown = cooldown(WIND);
        assertTrue(cooldown > 190);
        int client = PowerBytesClient.cooldowns.get(WIND.getCooldownId());
        assertTrue(cooldown - client <= 1);
        game.press("Z", 1);
        assertNotNull(ctx(BREEZE), "free again after the stop");
        game.tick(5);
        assertEquals(cooldown - 6, cooldown(WIND));
        assertEquals(client - 6, PowerBytesClient.cooldowns.get(WIND.getCooldownId()));
        game.press("Z", 1);
        assertNull(ctx(BREEZE), "Breeze is cooling down");
        game.tick();
    }

    @Test
    void releaseAndClicksDoNotStopAnAbilityThatIsNotHeldNorForceStoppable() {
        equip("technique", "knife", 20, DelicacyAbility.INSTANCE);
        game.press("Z", 1);
        game.tick(3);
        game.press("Z", 1);
        game.tick();
        assertEquals(5, ctx(DelicacyAbility.INSTANCE).getUsedTicks());
        game.tick(12);
        assertNull(ctx(DelicacyAbility.INSTANCE));
    }
}
