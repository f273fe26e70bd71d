// Stand-in for the host (InvalidIdentifierException): thrown for a malformed identifier.
package net.minecraft;

public class class_151 extends RuntimeException {
	public class_151(String message) { super(message); }
}
