// Stand-in for the host (BlockPos): an immutable block position.
package net.minecraft;

public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) { super(x, y, z); }

	public static class_2338 method_49638(class_2374 pos) { return ofFloored(pos.method_10216(), pos.method_10214(), pos.method_10215()); }
	public static class_2338 ofFloored(double x, double y, double z) { return new class_2338(class_3532.floor(x), class_3532.floor(y), class_3532.floor(z)); }

	public class_2338 method_10084() { return add(0, 1, 0); }
	public class_2338 add(int dx, int dy, int dz) { return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz); }
	public class_243 method_46558() { return new class_243(method_10263() + 0.5, method_10264() + 0.5, method_10260() + 0.5); }
}
