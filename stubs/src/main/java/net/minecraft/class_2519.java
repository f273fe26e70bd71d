// Stand-in for the host (NbtString): a string tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2519 implements class_2520 {
	private final String value;

	private class_2519(String value) { this.value = java.util.Objects.requireNonNull(value); }

	public static class_2519 method_23256(String value) { return new class_2519(value); }

	@Override public String method_10714() { return value; }
	@Override public byte getType() { return STRING_TYPE; }
	@Override public void write(DataOutput out) throws IOException { out.writeUTF(value); }

	/** SNBT quoting: double quotes unless the string holds one. */
	public static String quote(String s) {
		// When the string holds both kinds of quote, this always picks double quotes, where the
		// game picks by whichever quote comes first.
		char q = s.indexOf('"') >= 0 && s.indexOf('\'') < 0 ? '\'' : '"';
		StringBuilder sb = new StringBuilder().append(q);
		for (char c : s.toCharArray()) { if (c == q || c == '\\') sb.append('\\'); sb.append(c); }
		return sb.append(q).toString();
	}

	@Override public String toString() { return quote(value); }
	@Override public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }
	@Override public int hashCode() { return value.hashCode(); }
}
