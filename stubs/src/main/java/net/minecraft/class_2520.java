// Stand-in for the host (NbtElement): a tag of the NBT tree, with the game's type ids and binary form.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
	byte BYTE_TYPE = 1, INT_TYPE = 3, STRING_TYPE = 8, LIST_TYPE = 9, COMPOUND_TYPE = 10;

	String method_10714();

	// Glue used by the other stand-in slices.
	byte getType();
	/** Writes the payload (no type byte, no name). */
	void write(DataOutput out) throws IOException;

	/** Glue: reads a payload of the given type. */
	static class_2520 readElement(byte type, DataInput in) throws IOException {
		return switch (type) {
			case BYTE_TYPE -> class_2481.of(in.readByte());
			case INT_TYPE -> class_2497.of(in.readInt());
			case STRING_TYPE -> class_2519.method_23256(in.readUTF());
			case LIST_TYPE -> class_2499.readList(in);
			case COMPOUND_TYPE -> class_2487.read(in);
			// Types other than these five throw here; Minecraft reads all its tag types.
			default -> throw new IOException("Unknown NBT type " + type);
		};
	}
}
