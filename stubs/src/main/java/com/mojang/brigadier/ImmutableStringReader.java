// Stand-in for the host (Brigadier ImmutableStringReader): a read-only view of a reader's position.
package com.mojang.brigadier;

public interface ImmutableStringReader {
	String getString();
	int getCursor();
}
