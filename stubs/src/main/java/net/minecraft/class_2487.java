// Stand-in for the host (NbtCompound): a map of named tags that round-trips through its binary form.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.*;
import java.util.regex.Pattern;

public class class_2487 implements class_2520 {
	private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
	/**
	 * Keys keep insertion order in key sets, text and binary output here, unlike Minecraft, whose
	 * compound uses a hash map.
	 */
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	public class_2487() {}

	public Set<String> method_10541() { return entries.keySet(); }
	public boolean method_10545(String key) { return entries.containsKey(key); }

	/**
	 * A null element throws NullPointerException here, where Minecraft throws
	 * IllegalArgumentException.
	 */
	public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, Objects.requireNonNull(element)); }
	public void method_10569(String key, int value) { entries.put(key, class_2497.of(value)); }
	public void method_10556(String key, boolean value) { entries.put(key, class_2481.of((byte) (value ? 1 : 0))); }
	public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }

	public int method_10550(String key) { return entries.get(key) instanceof class_2514 n ? n.intValue() : 0; }
	public boolean method_10577(String key) { return entries.get(key) instanceof class_2514 n && n.byteValue() != 0; }
	public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.method_10714() : ""; }
	public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
	public class_2499 method_10554(String key, int type) {
		return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.getHeldType() == type) ? l : new class_2499();
	}

	@Override public byte getType() { return COMPOUND_TYPE; }
	@Override public String method_10714() { return toString(); }

	/** Writes each entry (type, name, payload) and the end tag. */
	@Override public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, class_2520> e : entries.entrySet()) {
			out.writeByte(e.getValue().getType());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	/** Glue: reads what {@link #write} wrote. */
	public static class_2487 read(DataInput in) throws IOException {
		class_2487 c = new class_2487();
		byte type;
		while ((type = in.readByte()) != 0) {
			String key = in.readUTF();
			c.entries.put(key, class_2520.readElement(type, in));
		}
		return c;
	}

	@Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
	@Override public int hashCode() { return entries.hashCode(); }

	@Override public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, class_2520> e : entries.entrySet()) {
			if (sb.length() > 1) sb.append(',');
			sb.append(SIMPLE_KEY.matcher(e.getKey()).matches() ? e.getKey() : class_2519.quote(e.getKey())).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
