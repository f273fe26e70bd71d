// Stand-in for the host (Text): literal, translatable and empty texts; translation keys resolve through every assets/*/lang/en_us.json.
package net.minecraft;

import com.mojang.brigadier.Message;
import java.util.List;

public interface class_2561 extends Message {
	static class_5250 method_43470(String string) { return class_5250.ofLiteral(string); }
	static class_5250 method_43471(String key) { return class_5250.ofTranslatable(key); }
	static class_5250 method_43473() { return class_5250.ofLiteral(""); }

	class_5250 method_27661();

	// Glue used by the other stand-in slices.
	/** Own content and all siblings, translation keys resolved. */
	@Override String getString();
	/** Own content only, resolved. */
	String getOwnString();
	List<class_2561> getSiblings();
	/** The text's own colour as 0xRRGGBB, or null when unset (siblings inherit it). */
	Integer getColor();
}
