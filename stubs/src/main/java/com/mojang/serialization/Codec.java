// Stand-in for the host (DataFixerUpper Codec): converts a value to and from plain Java data (numbers, strings, booleans, lists, maps).
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Bad data throws here; DataFixerUpper's codecs work through DynamicOps and return a DataResult.
 */
public interface Codec<A> {
	/** Glue: the value as plain data. */
	Object encode(A value);
	/** Glue: the value read back from plain data. */
	A decode(Object data);

	static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
		return new Codec<A>() {
			@Override public Object encode(A value) { return encoder.apply(value); }
			@Override public A decode(Object data) { return decoder.apply(data); }
		};
	}

	Codec<Integer> INT = of(v -> v, o -> ((Number) o).intValue());
	Codec<String> STRING = of(v -> v, o -> (String) o);

	static <A> Codec<A> unit(Supplier<A> value) { return of(v -> Map.of(), o -> value.get()); }

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		Codec<A> self = this;
		return of(v -> self.encode(from.apply(v)), o -> to.apply(self.decode(o)));
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<A>() {
			@Override public A decode(Map<String, Object> map) {
				if (!map.containsKey(name)) throw new IllegalArgumentException("No key " + name + " in " + map);
				return self.decode(map.get(name));
			}
			@Override public void encode(A value, Map<String, Object> map) { map.put(name, self.encode(value)); }
		};
	}
}
