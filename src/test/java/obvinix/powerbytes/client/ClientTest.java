/*
 * Base for client tests. It looks up active abilities by id path, and it sets the player's
 * technique, stamp, technique level and chosen ability list through commands and the same payload
 * the abilities screen sends. frame() returns the text description of the current rendered frame,
 * and tests search that text for strings.
 */
package obvinix.powerbytes.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import obvinix.powerbytes.GameTest;
import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.networking.s2c2s.ActiveAbilitiesPayload;
import obvinix.powerbytes.system.ability.type.ActiveAbility;

abstract class ClientTest extends GameTest {
    static ActiveAbility ability(String path) {
        return (ActiveAbility) AbilityManager.getAbility(PowerBytes.id(path));
    }

    // The technique at level 100 and the barrier stamp; the list goes to the server as the abilities screen sends it.
    void setup(String technique, String... abilities) {
        run("/powerbytes set_stat @s technique powerbytes:" + technique);
        run("/powerbytes set_stat @s stamp powerbytes:barrier");
        run("/powerbytes set_stat @s techniqueLevel 100");
        List<ActiveAbility> list = new ArrayList<>();
        for (String a : abilities) list.add(ability(a));
        // List order sets slot order, which the key and screen tests rely on.
        ClientPlayNetworking.send(new ActiveAbilitiesPayload(list));
    }

    String frame() {
        return game.frame().describe();
    }
}
