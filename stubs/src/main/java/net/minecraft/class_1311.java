// Stand-in for the host (Minecraft SpawnGroup): the spawn category of an entity type.
package net.minecraft;

/**
 * The game's SpawnGroup also has water and underground groups, which this stub lacks.
 */
public enum class_1311 {
    field_6302,   // MONSTER
    CREATURE,
    AMBIENT,
    MISC;
}
