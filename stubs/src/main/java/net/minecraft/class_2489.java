// Stand-in for the host (NbtDouble): a double tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2489 extends class_2514 {
	private final double value;

	private class_2489(double value) { this.value = value; }

	public static class_2489 of(double value) { return new class_2489(value); }

	@Override public Number numberValue() { return value; }
	@Override public byte getType() { return DOUBLE_TYPE; }
	@Override public void write(DataOutput out) throws IOException { out.writeDouble(value); }
	@Override public String toString() { return value + "d"; }
}
