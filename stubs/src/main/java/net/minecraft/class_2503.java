// Stand-in for the host (NbtLong): a long tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2503 extends class_2514 {
	private final long value;

	private class_2503(long value) { this.value = value; }

	public static class_2503 of(long value) { return new class_2503(value); }

	@Override public Number numberValue() { return value; }
	@Override public byte getType() { return LONG_TYPE; }
	@Override public void write(DataOutput out) throws IOException { out.writeLong(value); }
	@Override public String toString() { return value + "L"; }
}
