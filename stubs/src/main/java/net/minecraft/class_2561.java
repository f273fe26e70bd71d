// Stand-in for the host (Text): literal, translatable and empty texts; translation keys resolve through every assets/*/lang/en_us.json.
package net.minecraft;

import com.mojang.brigadier.Message;
import java.util.List;
import java.util.function.BiConsumer;

public interface class_2561 extends Message {
	static class_5250 method_43470(String string) { return class_5250.ofLiteral(string); }
	static class_5250 method_43471(String key) { return class_5250.ofTranslatable(key); }
	static class_5250 method_43473() { return class_5250.ofLiteral(""); }
	/** Glue: a translatable text whose %s / %1$s placeholders take the arguments. */
	static class_5250 translatable(String key, Object... args) { return class_5250.ofTranslatable(key, args); }

	class_5250 method_27661();

	// Glue used by the other stand-in slices.
	/** Own content and all siblings, translation keys resolved. */
	@Override String getString();
	/** Own content only, resolved. */
	String getOwnString();
	List<class_2561> getSiblings();
	/** The text's own colour as 0xRRGGBB, or null when unset (siblings inherit it). */
	Integer getColor();

	/** Glue: visits each piece of text with its effective colour (null = unset), own content first, then siblings. */
	default void visit(BiConsumer<String, Integer> visitor) { visit(visitor, null); }
	private void visit(BiConsumer<String, Integer> visitor, Integer inherited) {
		Integer color = getColor() != null ? getColor() : inherited;
		String own = getOwnString();
		if (!own.isEmpty()) visitor.accept(own, color);
		for (class_2561 sibling : getSiblings()) sibling.visit(visitor, color);
	}
}
