// Stand-in for the host (DataFixerUpper MapCodec): converts a value to and from named fields of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
	/** Glue: reads the value from the map's fields. */
	public abstract A decode(Map<String, Object> map);
	/** Glue: writes the value's fields into the map. */
	public abstract void encode(A value, Map<String, Object> map);

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

	public static <A> MapCodec<A> unit(A value) {
		return new MapCodec<A>() {
			@Override public A decode(Map<String, Object> map) { return value; }
			@Override public void encode(A v, Map<String, Object> map) {}
		};
	}
}
