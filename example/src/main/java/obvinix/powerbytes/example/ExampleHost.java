// The example start: plays the game's part for PowerBytes in one process, driven by lines on standard input.
package obvinix.powerbytes.example;

import com.google.gson.JsonObject;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.impl.StandInGame;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1269;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.system.ability.Ability;
import obvinix.powerbytes.system.ability.AbilityContainer;
import obvinix.powerbytes.system.cooldown.Cooldowns;

public final class ExampleHost {
    private ExampleHost() {
    }

    public static void main(String[] args) throws Exception {
        Path world = Path.of("run/world");
        Path datagen = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--datagen") && i + 1 < args.length) {
                datagen = Path.of(args[++i]);
            } else {
                world = Path.of(args[i]);
            }
        }

        for (JsonObject mod : StandInLoader.mods()) {
            System.out.println("Mod " + mod.get("id").getAsString() + " " + (mod.has("version") ? mod.get("version").getAsString() : ""));
        }
        if (datagen != null) {
            StandInLoader.runDatagen(datagen);
            System.out.println("Generated data into " + datagen.toAbsolutePath());
            return;
        }

        StandInGame game = StandInGame.start(world);
        System.out.println("Server started on " + world.toAbsolutePath() + "; joined as " + game.player().method_5820());
        printState(game);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                run(game, line);
            } catch (CommandSyntaxException e) {
                System.out.println("  " + e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("  error: " + e);
            }
            printState(game);
        }
        game.stop();
        System.out.println("Server stopped; world saved in " + world.toAbsolutePath());
    }

    private static void run(StandInGame game, String line) throws CommandSyntaxException {
        if (line.startsWith("/")) {
            for (String feedback : game.command(line)) System.out.println("  " + feedback);
            return;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "tick" -> game.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "use" -> {
                class_1269 result = game.use(class_2960.method_60654(words[1]));
                System.out.println("  used " + words[1] + ": " + result);
            }
            case "spawn" -> {
                class_1297 entity = game.spawn(class_2960.method_60654(words[1]));
                System.out.println(entity == null ? "  nothing spawned"
                        : String.format("  spawned %s at %.1f %.1f %.1f", words[1], entity.method_23317(), entity.method_23318(), entity.method_23321()));
            }
            case "click" -> {
                int nth = 1;
                int end = words.length;
                if (words.length > 2 && words[words.length - 1].matches("\\d+")) {
                    nth = Integer.parseInt(words[words.length - 1]);
                    end--;
                }
                String text = String.join(" ", List.of(words).subList(1, end));
                if (!game.click(text, nth)) System.out.println("  nothing to click: " + text);
            }
            default -> game.press(words[0], words.length > 1 ? Integer.parseInt(words[1]) : 1);
        }
    }

    // The frame the client draws, then the player's health and PowerBytes stats.
    private static void printState(StandInGame game) {
        System.out.println("--- frame ---");
        String frame = game.frame().describe();
        if (!frame.isEmpty()) System.out.println(frame.stripTrailing());
        System.out.println("--- player ---");
        class_3222 player = game.player();
        if (player == null) {
            System.out.println("(no player)");
            return;
        }
        System.out.printf("health %.1f / %.1f%n", player.method_6032(), player.method_6063());
        System.out.println("stats " + describe(PbServerData.getPlayerStats(player)));
    }

    private static String describe(PbStats stats) {
        if (stats == null) return "(none)";
        List<String> parts = new ArrayList<>();
        for (Field field : PbStats.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                parts.add(field.getName() + "=" + value(field.get(stats)));
            } catch (IllegalAccessException e) {
                parts.add(field.getName() + "=?");
            }
        }
        return String.join(" ", parts);
    }

    private static String value(Object value) {
        if (value instanceof AbilityContainer container) return container.getContainerId().toString();
        if (value instanceof Ability ability) return ability.getAbilityId().toString();
        if (value instanceof Cooldowns cooldowns) return cooldowns.getMap().toString();
        if (value instanceof Collection<?> list) {
            List<String> items = new ArrayList<>();
            for (Object item : list) items.add(value(item));
            return items.toString();
        }
        if (value instanceof Map<?, ?> map) return map.toString();
        return String.valueOf(value);
    }
}
