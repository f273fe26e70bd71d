// Stand-in for the host (Minecraft Goal): one piece of mob AI that starts, ticks and stops.
package net.minecraft;

public abstract class class_1352 {
    public abstract boolean canStart();
    public boolean shouldContinue() { return canStart(); }
    public void start() {}
    public void stop() {}
    public void tick() {}
}
