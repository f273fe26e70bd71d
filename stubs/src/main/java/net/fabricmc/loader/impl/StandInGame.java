// Stand-in for the host (Fabric/Minecraft single player): one integrated server, its player and the client, driven step by step.
package net.fabricmc.loader.impl;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_3730;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public final class StandInGame {
    private static volatile StandInGame current;

    private final MinecraftServer server;
    private final class_310 client;
    private final UUID playerUuid;
    private boolean stopped;

    private StandInGame(MinecraftServer server, class_310 client, String playerName) {
        this.server = server;
        this.client = client;
        this.playerUuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes(StandardCharsets.UTF_8));
    }

    public static StandInGame start(Path worldDir) {
        return start(worldDir, "Player");
    }

    // Runs the main and client entrypoints (once per process), starts the integrated server on the
    // world folder, connects the client and joins one player.
    public static StandInGame start(Path worldDir, String playerName) {
        if (current != null) throw new IllegalStateException("A game is already running");
        StandInLoader.initialize();
        MinecraftServer server = new MinecraftServer(worldDir);
        class_310 client = new class_310();
        server.start();
        StandInGame game = new StandInGame(server, client, playerName);
        current = game;
        try {
            // The client is in play before the server sends its first packets (INIT/JOIN), as in the game.
            client.connect();
            server.method_3760().connect(playerName);
        } catch (RuntimeException | Error e) {
            current = null;
            throw e;
        }
        return game;
    }

    // The running game, or null.
    @Nullable
    public static StandInGame current() {
        return current;
    }

    public MinecraftServer server() {
        return server;
    }

    public class_310 client() {
        return client;
    }

    // The current player entity (a new one after a respawn).
    @Nullable
    public class_3222 player() {
        return server.method_3760().method_14602(playerUuid);
    }

    // One game tick: the server ticks (unless a pausing screen is open, as in single player), then the client.
    public void tick() {
        if (!client.isPaused()) server.tick();
        client.tick();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    // The frame the client draws now (HUD, then the open screen).
    public class_332 frame() {
        return client.render();
    }

    // Presses a key ("Z", "LEFT_ALT", "[", "ESCAPE"), holds it for the given ticks and releases it. The
    // key goes where the keyboard sends it: to the open screen, else to the key bindings.
    public void press(String keyName, int ticks) {
        int code = keyCode(keyName);
        client.keyPressed(code);
        try {
            tick(ticks);
        } finally {
            client.keyReleased(code);
        }
    }

    // The GLFW code of a key name; '_' stands for a space ("LEFT_ALT" is "Left Alt").
    public static int keyCode(String keyName) {
        int code = class_3675.fromName(keyName);
        if (code < 0) code = class_3675.fromName(keyName.replace('_', ' '));
        if (code < 0) throw new IllegalArgumentException("Unknown key: " + keyName);
        return code;
    }

    // Runs a command as the player (operator level 4) and returns its feedback lines; a bad command
    // throws the syntax error.
    public List<String> command(String command) throws CommandSyntaxException {
        // The source always has operator level 4, whereas in real single player the player gets
        // that level only when cheats are allowed.
        class_2168 source = new class_2168(server, player(), 4);
        server.getCommandManager().executeWithPrefix(source, command);
        List<String> lines = new ArrayList<>();
        for (Object message : source.getMessages()) {
            lines.add(message instanceof class_2561 text ? text.getString() : String.valueOf(message));
        }
        return lines;
    }

    // Puts one of the item in the player's main hand and uses it, as a right click does.
    public class_1269 use(class_2960 itemId) {
        // Unlike a real right click, which uses whatever is already held, this replaces the
        // main-hand stack with a fresh single item first, so the stack held before is lost.
        class_1792 item = class_7923.field_41178.get(itemId);
        if (item == null) throw new IllegalArgumentException("Unknown item: " + itemId);
        class_3222 player = player();
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.MAIN_HAND, stack);
        if (player.method_7357().isCoolingDown(stack)) return class_1269.PASS;
        return item.method_7836(player.method_37908(), player, class_1268.MAIN_HAND);
    }

    // Spawns an entity type 5 blocks in front of the player (horizontally, at the player's feet level).
    public class_1297 spawn(class_2960 entityId) {
        class_1299<?> type = class_7923.field_41177.get(entityId);
        if (type == null) throw new IllegalArgumentException("Unknown entity type: " + entityId);
        class_3222 player = player();
        class_243 pos = player.method_19538();
        double yaw = Math.toRadians(player.method_36454());
        double x = pos.field_1352 - Math.sin(yaw) * 5;
        double z = pos.field_1350 + Math.cos(yaw) * 5;
        class_2338 at = new class_2338((int) Math.floor(x), (int) Math.floor(pos.field_1351), (int) Math.floor(z));
        class_3218 world = (class_3218) player.method_37908();
        return type.method_47821(world, at, class_3730.field_16461);
    }

    // Clicks the nth (1-based) button or list row showing the text on the open screen, at the point of
    // the widget that drew it; texts equal to TEXT are looked for first, then texts containing it.
    // False when there is no such text.
    public boolean click(String text, int nth) {
        if (client.currentScreen == null) throw new IllegalStateException("No screen is open");
        int seen = 0;
        for (class_332.DrawnText drawn : frame().texts) {
            if (drawn.clickX() != null && drawn.text().equals(text) && ++seen == nth) {
                client.click(drawn.clickX(), drawn.clickY());
                return true;
            }
        }
        return client.clickText(text, nth);
    }

    // Leaves the game: the client disconnects, the player leaves, the server stops and saves.
    public void stop() {
        if (stopped) return;
        stopped = true;
        try {
            client.disconnect();
            class_3222 player = player();
            if (player != null) server.method_3760().disconnect(player);
            server.stop();
        } finally {
            current = null;
        }
    }
}
