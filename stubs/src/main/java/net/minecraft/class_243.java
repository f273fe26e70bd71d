// Stand-in for the host (Vec3d): an immutable double vector.
package net.minecraft;

public class class_243 implements class_2374 {
	public static final class_243 field_1353 = new class_243(0, 0, 0);

	public final double field_1352, field_1351, field_1350;
	/** Glue: the same coordinates under their yarn names. */
	public final double x, y, z;

	public class_243(double x, double y, double z) {
		this.field_1352 = this.x = x;
		this.field_1351 = this.y = y;
		this.field_1350 = this.z = z;
	}

	public static class_243 method_1030(float pitch, float yaw) {
		float f = class_3532.method_15362(-yaw * 0.017453292F - (float) Math.PI);
		float g = class_3532.method_15374(-yaw * 0.017453292F - (float) Math.PI);
		float h = -class_3532.method_15362(-pitch * 0.017453292F);
		float i = class_3532.method_15374(-pitch * 0.017453292F);
		return new class_243(g * h, i, f * h);
	}

	public class_243 method_1019(class_243 v) { return method_1031(v.x, v.y, v.z); }
	public class_243 method_1031(double dx, double dy, double dz) { return new class_243(x + dx, y + dy, z + dz); }
	public class_243 method_1020(class_243 v) { return method_1023(v.x, v.y, v.z); }
	public class_243 method_1023(double dx, double dy, double dz) { return method_1031(-dx, -dy, -dz); }
	public class_243 method_1021(double f) { return method_18805(f, f, f); }
	public class_243 method_18805(double fx, double fy, double fz) { return new class_243(x * fx, y * fy, z * fz); }

	public class_243 method_1029() {
		double len = length();
		return len < 1.0E-5 ? field_1353 : new class_243(x / len, y / len, z / len);
	}

	@Override public double method_10216() { return x; }
	@Override public double method_10214() { return y; }
	@Override public double method_10215() { return z; }

	// Glue used by the other stand-in slices.
	public double lengthSquared() { return x * x + y * y + z * z; }
	public double length() { return Math.sqrt(lengthSquared()); }
	public double squaredDistanceTo(class_243 v) { double dx = v.x - x, dy = v.y - y, dz = v.z - z; return dx * dx + dy * dy + dz * dz; }
	public double distanceTo(class_243 v) { return Math.sqrt(squaredDistanceTo(v)); }

	@Override public boolean equals(Object o) { return o instanceof class_243 v && Double.compare(v.x, x) == 0 && Double.compare(v.y, y) == 0 && Double.compare(v.z, z) == 0; }
	@Override public int hashCode() { return java.util.Objects.hash(x, y, z); }
	@Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
