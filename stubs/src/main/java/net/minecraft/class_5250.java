// Stand-in for the host (MutableText): a text with content, colour and appended siblings.
package net.minecraft;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
	/**
	 * Only %s, %n$s and %% are matched, so another conversion such as %d stays in the text as
	 * written; the game rejects it and shows the raw pattern.
	 */
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");

	private final String literal;   // null for a translatable text
	private final String key;       // null for a literal text
	private final Object[] args;
	private final List<class_2561> siblings = new ArrayList<>();
	private Integer color;

	private class_5250(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	static class_5250 ofLiteral(String s) { return new class_5250(Objects.requireNonNull(s), null, new Object[0]); }
	static class_5250 ofTranslatable(String key, Object... args) { return new class_5250(null, Objects.requireNonNull(key), args); }

	public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
	public class_5250 method_27693(String string) { return method_10852(class_2561.method_43470(string)); }
	public class_5250 method_54663(int rgb) { this.color = rgb & 0xFFFFFF; return this; }

	@Override public class_5250 method_27661() {
		class_5250 copy = new class_5250(literal, key, args);
		copy.siblings.addAll(siblings);
		copy.color = color;
		return copy;
	}

	@Override public String getOwnString() {
		if (literal != null) return literal;
		String pattern = class_2477.getInstance().get(key);
		if (args.length == 0) return pattern;
		StringBuilder out = new StringBuilder();
		Matcher m = ARG.matcher(pattern);
		int next = 0, last = 0;
		while (m.find()) {
			out.append(pattern, last, m.start());
			if (m.group(2).equals("%")) out.append('%');
			else {
				int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
				// A missing argument becomes an empty string here; in the game the format fails
				// and the whole pattern is shown unformatted.
				Object arg = index < args.length ? args[index] : "";
				out.append(arg instanceof class_2561 t ? t.getString() : String.valueOf(arg));
			}
			last = m.end();
		}
		return out.append(pattern.substring(last)).toString();
	}

	@Override public String getString() {
		StringBuilder sb = new StringBuilder(getOwnString());
		for (class_2561 sibling : siblings) sb.append(sibling.getString());
		return sb.toString();
	}

	@Override public List<class_2561> getSiblings() { return siblings; }
	@Override public Integer getColor() { return color; }

	@Override public boolean equals(Object o) {
		return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key) && Arrays.equals(args, t.args)
				&& Objects.equals(color, t.color) && siblings.equals(t.siblings);
	}
	@Override public int hashCode() { return Objects.hash(literal, key, Arrays.hashCode(args), color, siblings); }
	@Override public String toString() { return getString(); }
}
