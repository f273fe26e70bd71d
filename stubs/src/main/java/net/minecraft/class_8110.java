// Stand-in for the host (Minecraft DamageType): a kind of damage, named by its death-message id.
package net.minecraft;

public record class_8110(String msgId, float exhaustion) {}
