// Stand-in for the host (Pair): a mutable pair of values.
package net.minecraft;

/**
 * Unlike the game's Pair, this has no getters or setters.
 */
public class class_3545<A, B> {
	private A left;
	private B right;

	public class_3545(A left, B right) { this.left = left; this.right = right; }

	@Override public boolean equals(Object o) { return o instanceof class_3545<?, ?> p && java.util.Objects.equals(left, p.left) && java.util.Objects.equals(right, p.right); }
	@Override public int hashCode() { return java.util.Objects.hash(left, right); }
	@Override public String toString() { return "(" + left + ", " + right + ")"; }
}
