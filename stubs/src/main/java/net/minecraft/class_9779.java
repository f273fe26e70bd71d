// Stand-in for the host (RenderTickCounter): the frame's tick timing.
package net.minecraft;

public interface class_9779 {
    /** Glue: a counter that always sits on whole ticks. */
    class_9779 ZERO = new class_9779() {
    };
}
