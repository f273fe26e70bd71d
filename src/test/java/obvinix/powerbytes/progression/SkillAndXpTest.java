/*
 * Checks three things: spending skill points through the upgrade payload, the client's choice of
 * active abilities, and XP from kills. Payloads go out through ClientPlayNetworking, and the
 * server stats are compared with the client copy. The levels helper lists skillPoints, then the
 * four levels that upgrade ids 1 to 4 raise between them. The kill test traces how one large XP
 * award splits into levels, leftover XP and skill points.
 */
package obvinix.powerbytes.progression;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.GameTest;
import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.ability.stamp.*;
import obvinix.powerbytes.ability.technique.air.*;
import obvinix.powerbytes.ability.technique.knife.*;
import obvinix.powerbytes.data.*;
import obvinix.powerbytes.networking.c2s.UpgradeStatC2sPayload;
import obvinix.powerbytes.networking.s2c2s.ActiveAbilitiesPayload;
import obvinix.powerbytes.registry.*;
import obvinix.powerbytes.system.ability.type.*;

class SkillAndXpTest extends GameTest {
    private List<Integer> levels(PbStats s) {
        return List.of(s.skillPoints, s.healthLevel, s.defenseLevel, s.techniqueLevel, s.stampLevel);
    }

    @Test
    void upgradingSpendsAPointOnTheChosenStat() {
        run("/powerbytes set_stat @s skillPoints 4");
        // Each of ids 1 to 4 costs one point and raises one level, so 4 points buy one of each and
        // leave 0.
        for (int id = 1; id <= 4; id++) ClientPlayNetworking.send(new UpgradeStatC2sPayload(id));
        assertEquals(List.of(0, 1, 1, 1, 1), levels(stats()));
        assertEquals(List.of(0, 1, 1, 1, 1), levels(PowerBytesClient.stats));
        // Max health 21 is 20 plus the healthLevel of 1 just bought.
        assertEquals(21, player().getMaxHealth());
    }

    @Test
    void upgradingWithoutPointsOrWithABadIdChangesNothing() {
        PbStats stats = stats();
        // With 0 points the upgrade changes nothing.
        ClientPlayNetworking.send(new UpgradeStatC2sPayload(1));
        assertEquals(List.of(0, 0, 0, 0, 0), levels(stats));
        run("/powerbytes set_stat @s skillPoints 1");
        // 0, 5 and -1 are outside 1 to 4, so the one point is kept and no level rises.
        for (int id : new int[] {0, 5, -1}) ClientPlayNetworking.send(new UpgradeStatC2sPayload(id));
        assertEquals(List.of(1, 0, 0, 0, 0), levels(stats));
    }

    @Test
    void chosenAbilitiesAreKeptFilteredAndSyncedBack() {
        PbStats stats = stats();
        stats.technique = PbTechniques.KNIFE;
        stats.stamp = PbStamps.LATE_FLOWER;
        stats.techniqueLevel = 20;
        // The client asks for five abilities. Feast and Breeze are expected to be filtered out,
        // while the other three keep their order.
        List<ActiveAbility> chosen = new ArrayList<>(List.of(DelicacyAbility.INSTANCE, FeastAbility.INSTANCE,
                BreezeAbility.INSTANCE, CutAbility.INSTANCE, LateFlowerStampAbility.INSTANCE));
        // The server stores the filtered list and sends it back, so both copies hold the same
        // three.
        ClientPlayNetworking.send(new ActiveAbilitiesPayload(chosen));
        chosen.removeAll(List.of(FeastAbility.INSTANCE, BreezeAbility.INSTANCE));
        assertEquals(chosen, stats.activeAbilities);
        assertEquals(chosen, PowerBytesClient.stats.activeAbilities);
    }

    @Test
    void killingAnNpcGivesXpLevelsAndPointsButKillsByOthersGiveNothing() {
        class_3218 world = game.server().method_30002();
        class_1309 lucky = (class_1309) game.spawn(class_2960.method_60655("powerbytes", "lucky"));
        class_1309 adam = (class_1309) game.spawn(class_2960.method_60655("powerbytes", "adam"));
        // Adam kills Lucky, so the player had no part in the kill and must get no level, XP or
        // points.
        lucky.method_64397(world, world.getDamageSource(class_8111.field_42360, adam, adam), 10_000);
        assertFalse(lucky.method_5805());
        assertEquals(List.of(0, 0, 0), List.of(stats().level, stats().xp, stats().skillPoints));
        adam.method_64397(world, world.getDamageSource(class_8111.PLAYER_ATTACK, player(), player()), 10_000);
        // 665 XP: levels 0..14 cost 5 + 10 + ... + 75 = 600, leaving 65 of the 80 that level 15 needs.
        for (PbStats s : List.of(stats(), PowerBytesClient.stats)) {
            // 45 skill points for 15 levels is 3 per level gained.
            assertEquals(List.of(15, 65, 45), List.of(s.level, s.xp, s.skillPoints));
        }
    }
}
