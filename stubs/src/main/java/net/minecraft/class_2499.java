// Stand-in for the host (NbtList): a list of tags of one type.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> values = new ArrayList<>();
	private byte heldType = 0;

	public class_2499() {}

	@Override public class_2520 get(int i) { return values.get(i); }
	@Override public int size() { return values.size(); }

	@Override public class_2520 set(int i, class_2520 element) {
		check(element, size() == 1);
		return values.set(i, element);
	}

	@Override public void add(int i, class_2520 element) {
		check(element, isEmpty());
		values.add(i, element);
	}

	@Override public class_2520 remove(int i) {
		class_2520 removed = values.remove(i);
		if (values.isEmpty()) heldType = 0;
		return removed;
	}

	private void check(class_2520 element, boolean mayChangeType) {
		if (element.getType() == heldType) return;
		if (heldType != 0 && !mayChangeType) throw new UnsupportedOperationException("Trying to add tag of type " + element.getType() + " to list of " + heldType);
		heldType = element.getType();
	}

	// Glue used by the other stand-in slices.
	public byte getHeldType() { return heldType; }

	@Override public byte getType() { return LIST_TYPE; }
	@Override public String method_10714() { return toString(); }

	@Override public void write(DataOutput out) throws IOException {
		out.writeByte(values.isEmpty() ? 0 : heldType);
		out.writeInt(values.size());
		for (class_2520 e : values) e.write(out);
	}

	/**
	 * Reads with no limit on size or nesting depth, unlike the game's reader, which tracks both.
	 */
	static class_2499 readList(DataInput in) throws IOException {
		byte type = in.readByte();
		int size = in.readInt();
		if (type == 0 && size > 0) throw new IOException("Missing type on ListTag");
		class_2499 list = new class_2499();
		for (int i = 0; i < size; i++) list.add(class_2520.readElement(type, in));
		return list;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < values.size(); i++) { if (i > 0) sb.append(','); sb.append(values.get(i)); }
		return sb.append(']').toString();
	}
}
