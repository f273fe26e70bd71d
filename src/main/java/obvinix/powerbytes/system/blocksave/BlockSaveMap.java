/*
 * A HashMap from class_2338 keys to BlockSave values, adding nothing.
 */
package obvinix.powerbytes.system.blocksave;

import java.util.HashMap;

import net.minecraft.class_2338;

public class BlockSaveMap extends HashMap<class_2338, BlockSave>{}
