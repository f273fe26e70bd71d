/*
 * Defines an NPC using the PROBABILITY technique and the BARRIER stamp with every level at 70,
 * rewarding a flat 665 XP. Its nested Renderer supplies a texture id on top of the common NPC
 * model.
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

public class LuckyEntity extends PbNpcEntity {

    public LuckyEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void writeStats(PbStats stats) {
        stats.technique = PbTechniques.PROBABILITY;
        stats.stamp = PbStamps.BARRIER;
        stats.techniqueLevel = 70;
        stats.stampLevel = 70;
        stats.healthLevel = 70;
        stats.defenseLevel = 70;
    }

    @Override
    public int getPbXpReward(class_3222 player, PbStats stats, class_1282 source) {
        return 665;
    }

    public static class Renderer extends PbNpcRenderer<LuckyEntity> {

        public Renderer(class_5617.class_5618 context) {
            // The 0.5f value is passed straight through to PbNpcRenderer.
            super(context, new PbNpcModel(context), 0.5f);
        }

        @Override
        public class_2960 createTexture(PbNpcRenderState state) {
            return PowerBytes.id("lucky");
        }
    }
}
