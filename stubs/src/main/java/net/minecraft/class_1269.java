// Stand-in for the host (ActionResult): the outcome of a use action.
package net.minecraft;

public interface class_1269 {
	class_1269 SUCCESS = new Result("SUCCESS", true);
	class_1269 PASS = new Result("PASS", false);

	record Result(String name, boolean accepted) implements class_1269 {
		@Override public String toString() { return name; }
	}
}
