package obvinix.powerbytes.system.npc;

import net.minecraft.class_10055;

/**
 * Render state of an NPC: a player-shaped state.
 */
public class PbNpcRenderState extends class_10055 {
}
