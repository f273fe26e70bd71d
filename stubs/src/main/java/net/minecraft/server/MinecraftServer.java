// Stand-in for the host (Minecraft MinecraftServer): the integrated server: one overworld, players, commands, ticks and saving.
package net.minecraft.server;

import java.nio.file.Path;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.class_8111;

public class MinecraftServer {
    private final Path worldDir;
    private final class_5455.class_6890 registryManager;
    private final class_3218 overworld;
    private final class_3324 playerManager;
    private final class_2170 commandManager = new class_2170();
    private int ticks;
    private boolean running;

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        this.registryManager = class_8111.createRegistryManager();
        this.overworld = new class_3218(this, worldDir);
        this.playerManager = new class_3324(this);
    }

    public class_3324 method_3760() { return playerManager; }
    public class_3218 method_30002() { return overworld; }
    public class_5455.class_6890 method_30611() { return registryManager; }
    public class_2170 getCommandManager() { return commandManager; }

    /** Fires SERVER_STARTING, then lets mods register their commands. */
    public void start() {
        running = true;
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.getDispatcher(), class_7157.of(registryManager), class_2170.class_5364.INTEGRATED);
    }

    /** One tick: the overworld, then END_SERVER_TICK. */
    public void tick() {
        ticks++;
        overworld.tick();
        // Only END_SERVER_TICK fires here; the game also fires START_SERVER_TICK before ticking
        // its worlds.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Fires SERVER_STOPPING and saves the persistent states under the world folder. */
    public void stop() {
        // No SERVER_STOPPED event follows in this stub, unlike the game, which fires it once
        // shutdown completes.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        overworld.method_17983().save();
        running = false;
    }
}
