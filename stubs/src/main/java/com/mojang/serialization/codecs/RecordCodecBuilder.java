// Stand-in for the host (DataFixerUpper RecordCodecBuilder): builds a MapCodec from 1 to 4 fields and a constructor.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) { this.getter = getter; this.codec = codec; }

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { RecordCodecBuilder<O, O> built = builder.apply(new Instance<>()); return built.codec; }
	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }

	private F get(Map<String, Object> map) { return codec.decode(map); }
	private void put(O value, Map<String, Object> map) { codec.encode(getter.apply(value), map); }

	private static <O> RecordCodecBuilder<O, O> build(Function<Map<String, Object>, O> decode, java.util.function.BiConsumer<O, Map<String, Object>> encode) {
		return new RecordCodecBuilder<>(Function.identity(), new MapCodec<O>() {
			@Override public O decode(Map<String, Object> map) { return decode.apply(map); }
			@Override public void encode(O value, Map<String, Object> map) { encode.accept(value, map); }
		});
	}

	public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }
	public interface Function4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }

	public static final class Instance<O> {
		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }
		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }
		public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) { return new P3<>(f1, f2, f3); }
		public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) { return new P4<>(f1, f2, f3, f4); }
	}

	public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> fn) {
			return build(m -> fn.apply(f1.get(m)), (v, m) -> f1.put(v, m));
		}
	}

	public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> fn) {
			return build(m -> fn.apply(f1.get(m), f2.get(m)), (v, m) -> { f1.put(v, m); f2.put(v, m); });
		}
	}

	public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> fn) {
			return build(m -> fn.apply(f1.get(m), f2.get(m), f3.get(m)), (v, m) -> { f1.put(v, m); f2.put(v, m); f3.put(v, m); });
		}
	}

	public record P4<O, F1, F2, F3, F4>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> fn) {
			return build(m -> fn.apply(f1.get(m), f2.get(m), f3.get(m), f4.get(m)), (v, m) -> { f1.put(v, m); f2.put(v, m); f3.put(v, m); f4.put(v, m); });
		}
	}
}
