// Stand-in for the host (AbstractNbtNumber): the numeric tags.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
	public abstract Number numberValue();

	public byte byteValue() { return numberValue().byteValue(); }
	public int intValue() { return numberValue().intValue(); }

	@Override public String method_10714() { return toString(); }
	@Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((class_2514) o).numberValue().equals(numberValue()); }
	@Override public int hashCode() { return numberValue().hashCode(); }
}
