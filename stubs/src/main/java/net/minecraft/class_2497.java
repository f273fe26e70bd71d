// Stand-in for the host (NbtInt): a int tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2497 extends class_2514 {
	private final int value;

	private class_2497(int value) { this.value = value; }

	/**
	 * Always makes a new tag, where the game hands back cached tags for small values.
	 */
	public static class_2497 of(int value) { return new class_2497(value); }

	@Override public Number numberValue() { return value; }
	@Override public byte getType() { return INT_TYPE; }
	@Override public void write(DataOutput out) throws IOException { out.writeInt(value); }
	@Override public String toString() { return value + ""; }
}
