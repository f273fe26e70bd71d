// Stand-in for the host (ParticleType): a registered particle kind with its codecs.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2396<T extends class_2394> {
	private final boolean alwaysShow;

	protected class_2396(boolean alwaysShow) { this.alwaysShow = alwaysShow; }

	public abstract MapCodec<T> method_29138();
	public abstract class_9139<? super class_9129, T> method_56179();

	@Override public String toString() {
		class_2960 id = class_7923.field_41180.method_10221(this);
		return "ParticleType[" + (id == null ? "unregistered" : id) + "]";
	}
}
