// Stand-in for the host (Identifier): a checked "namespace:path" pair.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_2960 implements Comparable<class_2960> {
	/**
	 * Decoding an invalid identifier throws here, where the game's codec gives an error result.
	 */
	public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::method_60654, class_2960::toString);
	public static final class_9139<class_2540, class_2960> field_48267 = class_9139.method_56437(class_2540::method_10812, class_2540::method_10810);

	private final String namespace;
	private final String path;

	private class_2960(String namespace, String path) {
		if (!isNamespaceValid(namespace)) throw new class_151("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
		if (!isPathValid(path)) throw new class_151("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

	public static class_2960 method_60654(String id) {
		int i = id.indexOf(':');
		return i < 0 ? new class_2960("minecraft", id) : new class_2960(i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1));
	}

	public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }

	public String method_12836() { return namespace; }
	public String method_12832() { return path; }
	public class_2960 method_45138(String prefix) { return new class_2960(namespace, prefix + path); }
	public class_2960 method_48331(String suffix) { return new class_2960(namespace, path + suffix); }

	public static boolean isNamespaceValid(String s) {
		for (int i = 0; i < s.length(); i++) { char c = s.charAt(i); if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false; }
		return true;
	}

	public static boolean isPathValid(String s) {
		for (int i = 0; i < s.length(); i++) { char c = s.charAt(i); if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false; }
		return true;
	}

	/** Glue: the characters an identifier may hold, for argument readers. */
	public static boolean isCharValid(char c) {
		return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || c == '_' || c == ':' || c == '/' || c == '.' || c == '-';
	}

	@Override public String toString() { return namespace + ":" + path; }
	@Override public boolean equals(Object o) { return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }
	@Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	@Override public int compareTo(class_2960 o) { int c = path.compareTo(o.path); return c != 0 ? c : namespace.compareTo(o.namespace); }
}
