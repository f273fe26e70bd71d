// Stand-in for the host (PacketByteBuf): reads and writes game values on a Netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class class_2540 {
	private static final int MAX_STRING_LENGTH = 32767;
	private final ByteBuf buf;

	public class_2540(ByteBuf buf) { this.buf = buf; }

	public boolean readBoolean() { return buf.readBoolean(); }
	public int readInt() { return buf.readInt(); }
	public class_2540 method_52964(boolean value) { buf.writeBoolean(value); return this; }
	public class_2540 method_53002(int value) { buf.writeInt(value); return this; }

	public class_2960 method_10810() { return class_2960.method_60654(method_19772()); }
	public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); }

	public String method_19772() {
		int bytes = readVarInt();
		// Throws IllegalStateException or IndexOutOfBoundsException here and below, where the game
		// throws Netty's DecoderException.
		if (bytes > MAX_STRING_LENGTH * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + bytes + " > " + MAX_STRING_LENGTH * 3 + ")");
		if (bytes < 0) throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
		if (bytes > buf.readableBytes()) throw new IndexOutOfBoundsException("Not enough bytes in buffer, expected " + bytes + ", but got " + buf.readableBytes());
		String s = buf.toString(buf.readerIndex(), bytes, StandardCharsets.UTF_8);
		buf.skipBytes(bytes);
		if (s.length() > MAX_STRING_LENGTH) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + MAX_STRING_LENGTH + ")");
		return s;
	}

	public class_2540 method_10814(String s) {
		// Throws IllegalStateException where the game throws Netty's EncoderException.
		if (s.length() > MAX_STRING_LENGTH) throw new IllegalStateException("String too big (was " + s.length() + " characters, max " + MAX_STRING_LENGTH + ")");
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		buf.writeBytes(bytes);
		return this;
	}

	// Glue used by the other stand-in slices.
	public int readVarInt() {
		int value = 0, shift = 0;
		byte b;
		do {
			if (shift >= 35) throw new IllegalStateException("VarInt too big");
			b = buf.readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	}
	public class_2540 writeVarInt(int value) {
		while ((value & ~0x7F) != 0) { buf.writeByte((value & 0x7F) | 0x80); value >>>= 7; }
		buf.writeByte(value);
		return this;
	}
}
