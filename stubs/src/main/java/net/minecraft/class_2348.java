// Stand-in for the host (SimpleDefaultedRegistry): a simple registry with a named default entry.
package net.minecraft;

/**
 * An unknown id gives null here, since get is not overridden; the game's defaulted registry
 * returns the default entry.
 */
public class class_2348<T> extends class_2370<T> implements class_7922<T> {
	private final class_2960 defaultId;

	public class_2348(String defaultId, class_5321<? extends class_2378<T>> key) {
		super(key);
		this.defaultId = class_2960.method_60654(defaultId);
	}
}
