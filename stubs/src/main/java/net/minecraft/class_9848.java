// Stand-in for the host (ColorHelper): packed colour helpers.
package net.minecraft;

import org.joml.Vector3f;

public final class class_9848 {
	public static Vector3f method_64963(int rgb) {
		return new Vector3f(((rgb >> 16) & 0xFF) / 255.0F, ((rgb >> 8) & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F);
	}
}
