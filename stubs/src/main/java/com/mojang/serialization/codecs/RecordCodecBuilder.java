// Stand-in for the host (DataFixerUpper RecordCodecBuilder): builds a MapCodec from 1 to 4 fields and a constructor.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) { this.getter = getter; this.codec = codec; }

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { RecordCodecBuilder<O, O> built = builder.apply(new Instance<>()); return built.codec; }

	private F get(Map<String, Object> map) { return codec.decode(map); }
	private void put(O value, Map<String, Object> map) { codec.encode(getter.apply(value), map); }

	private static <O> RecordCodecBuilder<O, O> build(Function<Map<String, Object>, O> decode, java.util.function.BiConsumer<O, Map<String, Object>> encode) {
		return new RecordCodecBuilder<>(Function.identity(), new MapCodec<O>() {
			@Override public O decode(Map<String, Object> map) { return decode.apply(map); }
			@Override public void encode(O value, Map<String, Object> map) { encode.accept(value, map); }
		});
	}

	public static final class Instance<O> {
		/**
		 * Only a one-field group exists here; DataFixerUpper's Instance.group takes up to sixteen
		 * fields.
		 */
		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }
	}

	public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> fn) {
			return build(m -> fn.apply(f1.get(m)), (v, m) -> f1.put(v, m));
		}
	}
}
