// Stand-in for the host (Minecraft SpawnReason): why an entity was spawned.
package net.minecraft;

public enum class_3730 {
    field_16461,  // the reason the mod's spawner block uses (its yarn name is not in the mappings)
    NATURAL,
    SPAWNER,
    SPAWN_EGG,
    COMMAND
}
