/*
 * Defines an NPC whose stats come from writeStats (FIREWORK technique, BARRIER stamp, all four
 * levels at 100) and whose XP reward is a flat 665. A nested Renderer pairs the shared PbNpcModel
 * with this NPC's own texture id.
 */
package obvinix.powerbytes.registry.entity.custom.npc;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5617;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.registry.PbStamps;
import obvinix.powerbytes.registry.PbTechniques;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.system.npc.PbNpcModel;
import obvinix.powerbytes.system.npc.PbNpcRenderState;
import obvinix.powerbytes.system.npc.PbNpcRenderer;

public class AdamEntity extends PbNpcEntity {

    public AdamEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void writeStats(PbStats stats) {
        stats.technique = PbTechniques.FIREWORK;
        stats.stamp = PbStamps.BARRIER;
        stats.techniqueLevel = 100;
        stats.stampLevel = 100;
        stats.healthLevel = 100;
        stats.defenseLevel = 100;
    }

    @Override
    public int getPbXpReward(class_3222 player, PbStats stats, class_1282 source) {
        return 665;
    }

    public static class Renderer extends PbNpcRenderer<AdamEntity> {

        public Renderer(class_5617.class_5618 context) {
            // 0.5f is handed unchanged to the PbNpcRenderer constructor, which decides what it
            // means.
            super(context, new PbNpcModel(context), 0.5f);
        }

        @Override
        public class_2960 createTexture(PbNpcRenderState state) {
            return PowerBytes.id("adam");
        }
    }
}
