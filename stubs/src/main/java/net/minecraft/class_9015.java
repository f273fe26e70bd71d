// Stand-in for the host (Minecraft ScoreHolder): a name the scoreboard knows an entity by.
package net.minecraft;

public interface class_9015 {
    String method_5820();
}
