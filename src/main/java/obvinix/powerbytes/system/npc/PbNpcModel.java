package obvinix.powerbytes.system.npc;

import net.minecraft.class_591;
import net.minecraft.class_5602;
import net.minecraft.class_5617;

/**
 * NPCs are drawn with the player model.
 */
public class PbNpcModel extends class_591 {
    public PbNpcModel(class_5617.class_5618 context) {
        super(context.method_32167(class_5602.field_27577), false);
    }
}
