/*
 * Defines an NPC whose writeStats fills the passed stats object with the knife technique, the
 * late-flower stamp and a level of 70 in each of four fields. getPbXpReward returns a fixed 665
 * for any kill. The nested Renderer builds its model from the render context and always resolves
 * the texture id "john".
 */
package obvinix.powerbytes.registry.entity.custom;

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

public class JohnEntity extends PbNpcEntity {
    public JohnEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void writeStats(PbStats stats) {
        stats.technique = PbTechniques.KNIFE;
        stats.stamp = PbStamps.LATE_FLOWER;
        // All four levels share one value, 70, and each assignment replaces whatever the stats
        // object already held in that field.
        stats.techniqueLevel = 70;
        stats.stampLevel = 70;
        stats.healthLevel = 70;
        stats.defenseLevel = 70;
    }

    @Override
    public int getPbXpReward(class_3222 killer, PbStats killerStats, class_1282 source) {
        // The killer, the killer's stats and the damage source are never read, so a kill by any
        // means yields 665.
        return 665;
    }

    // RENDERER

    public static class Renderer extends PbNpcRenderer<JohnEntity> {
        public Renderer(class_5617.class_5618 context) {
            super(context, new PbNpcModel(context), 0.5f);
        }

        @Override
        public class_2960 createTexture(PbNpcRenderState state) {
            // The state argument is not consulted, so every John instance draws with this same
            // texture id.
            return PowerBytes.id("john");
        }
    }
}
