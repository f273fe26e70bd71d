// Stand-in for the host (Hand): the two hands.
package net.minecraft;

public enum class_1268 { MAIN_HAND, OFF_HAND }
