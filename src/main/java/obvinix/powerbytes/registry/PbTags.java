/*
 * Defines the block tag key named unbreakable in the mod namespace. It only names the tag; which
 * blocks belong to it isn't decided in this code.
 */
package obvinix.powerbytes.registry;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import obvinix.powerbytes.PowerBytes;

public class PbTags {

	public static final class_6862<class_2248> UNBREAKABLE = ofBlock("unbreakable");

	private static class_6862<class_2248> ofBlock(String name) {
		return class_6862.method_40092(class_7924.field_41254, PowerBytes.id(name));
	}

	private static class_6862<class_1792> ofItem(String name) {
		return class_6862.method_40092(class_7924.field_41197, PowerBytes.id(name));
	}
}
