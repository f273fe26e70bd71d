// Stand-in for the host (Random): a random source backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
	static class_5819 method_43047() { return new Impl(new java.util.Random()); }
	/** Glue: a seeded source. */
	static class_5819 create(long seed) { return new Impl(new java.util.Random(seed)); }

	int method_43048(int bound);
	float method_43057();
	double nextDouble();
	double nextGaussian();

	/** Inclusive on both ends. */
	default int method_39332(int min, int max) { return method_43048(max - min + 1) + min; }
	default float method_62816(float mode, float deviation) { return mode + deviation * (method_43057() - method_43057()); }

	record Impl(java.util.Random random) implements class_5819 {
		@Override public int method_43048(int bound) { return random.nextInt(bound); }
		@Override public float method_43057() { return random.nextFloat(); }
		@Override public double nextDouble() { return random.nextDouble(); }
		@Override public double nextGaussian() { return random.nextGaussian(); }
	}
}
