// Stand-in for the host (Selectable): an element that can be selected (for narration and keyboard navigation).
package net.minecraft;

public interface class_6379 {
}
