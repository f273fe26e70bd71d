/*
 * Record holding pos, state and entityNbt for one saved block.
 */
package obvinix.powerbytes.system.blocksave;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

public record BlockSave(class_2338 pos, class_2680 state, class_2487 entityNbt){}
