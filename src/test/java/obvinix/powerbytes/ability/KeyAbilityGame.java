package obvinix.powerbytes.ability;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

import obvinix.powerbytes.GameTest;
import obvinix.powerbytes.networking.s2c2s.ActiveAbilitiesPayload;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;

/** A player who sets a technique or stamp and its level, fills the slots Z X C V B and goes into combat mode. */
abstract class KeyAbilityGame extends GameTest {
    static final class_2680 AIR = class_2246.field_10124.method_9564();

    void equip(String stat, String id, int level, ActiveAbility... slots) {
        run("/powerbytes set_stat @s " + stat + " powerbytes:" + id);
        run("/powerbytes set_stat @s " + stat + "Level " + level);
        ClientPlayNetworking.send(new ActiveAbilitiesPayload(List.of(slots)));
        game.press("LEFT_ALT", 1);
    }

    /** A John standing still at (0.5, 64, z), using nothing. */
    PbNpcEntity npc(double z) {
        PbNpcEntity npc = (PbNpcEntity) game.spawn(class_2960.method_60655("powerbytes", "john"));
        npc.getEntityStats().technique = null;
        npc.getEntityStats().stamp = null;
        npc.method_5996(class_5134.field_23719).setBaseValue(0);
        npc.setPosition(0.5, 64, z);
        return npc;
    }

    void set(class_2338 pos, class_2680 state) {
        player().method_37908().method_8652(pos, state, 3);
    }

    class_2680 block(int x, int y, int z) {
        return player().method_37908().method_8320(new class_2338(x, y, z));
    }

    ActiveContext ctx(ActiveAbility ability) {
        return ability.getContextMap().get(player());
    }

    int cooldown(ActiveAbility ability) {
        return stats().cooldowns.getMap().getOrDefault(ability.getCooldownId(), 0);
    }
}
