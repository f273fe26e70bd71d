// Stand-in for the host (ParticleEffect): what a particle is spawned with.
package net.minecraft;

public interface class_2394 {
	class_2396<?> method_10295();
}
