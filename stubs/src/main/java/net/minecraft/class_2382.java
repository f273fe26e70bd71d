// Stand-in for the host (Vec3i): an immutable int vector.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
	private final int x, y, z;

	public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public int method_10263() { return x; }
	public int method_10264() { return y; }
	public int method_10260() { return z; }

	public double getSquaredDistance(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}
	/** From the block's centre, as the game measures to a position. */
	public double method_19770(class_2374 pos) { return getSquaredDistance(pos.method_10216() - 0.5, pos.method_10214() - 0.5, pos.method_10215() - 0.5); }
	public double getSquaredDistance(class_2382 v) { return getSquaredDistance(v.x, v.y, v.z); }
	public boolean method_19771(class_2382 v, double distance) { return getSquaredDistance(v) < distance * distance; }
	public boolean method_19769(class_2374 pos, double distance) { return method_19770(pos) < distance * distance; }

	@Override public boolean equals(Object o) { return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z; }
	@Override public int hashCode() { return (y + z * 31) * 31 + x; }
	@Override public int compareTo(class_2382 o) { return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x); }
	/**
	 * Plain vectors print as [x, y, z] here, unlike Minecraft, where each class prints its simple
	 * name and named fields, such as Vec3i{x=1, y=2, z=3}.
	 */
	@Override public String toString() { return getClass().getSimpleName().equals("class_2338") ? "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}" : "[" + x + ", " + y + ", " + z + "]"; }
}
