package obvinix.powerbytes.registry.block.type;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * Plain block type that adds no behaviour beyond the settings it is given.
 */
public class StampBlock extends class_2248 {
    public StampBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
