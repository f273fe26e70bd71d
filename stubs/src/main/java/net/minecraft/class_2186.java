// Stand-in for the host (Minecraft EntityArgumentType): entity selectors @s @p @a @e @r, player names and UUIDs.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2186 implements ArgumentType<class_2186.Selector> {
    private static final SimpleCommandExceptionType NOT_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
    private static final SimpleCommandExceptionType UNKNOWN_SELECTOR = new SimpleCommandExceptionType(new LiteralMessage("Unknown selector type"));
    private static final SimpleCommandExceptionType INVALID_NAME = new SimpleCommandExceptionType(new LiteralMessage("Invalid name or UUID"));

    public static class_2186 method_9306() { return new class_2186(); }

    public static Collection<? extends class_1297> method_9317(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        List<class_1297> entities = context.getArgument(name, Selector.class).getEntities(context.getSource());
        if (entities.isEmpty()) throw NOT_FOUND.create();
        return entities;
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            // Arguments in brackets, such as @e[type=...], fail here as an unknown selector,
            // unlike Minecraft, which parses them.
            if (!reader.canRead() || "spaer".indexOf(reader.peek()) < 0 || (reader.canRead(2) && !Character.isWhitespace(reader.peek(1)))) {
                reader.setCursor(start);
                throw UNKNOWN_SELECTOR.createWithContext(reader);
            }
            return new Selector(reader.read(), null);
        }
        while (reader.canRead() && !Character.isWhitespace(reader.peek())) reader.skip();
        String text = reader.getString().substring(start, reader.getCursor());
        if (text.isEmpty() || text.length() > 36) {
            reader.setCursor(start);
            throw INVALID_NAME.createWithContext(reader);
        }
        return new Selector('\0', text);
    }

    /** A parsed selector: a kind ('s', 'p', 'a', 'e', 'r') or a player name / entity UUID. */
    public record Selector(char kind, String name) {
        public List<class_1297> getEntities(class_2168 source) {
            class_3218 world = source.getWorld();
            List<class_3222> players = source.getServer().method_3760().method_14571();
            List<class_1297> found = new ArrayList<>();
            switch (kind) {
                case 's' -> { if (source.getEntity() != null) found.add(source.getEntity()); }
                case 'a' -> found.addAll(players);
                case 'e' -> { for (class_1297 e : world.getEntities()) if (e.method_5805()) found.add(e); }
                case 'p' -> players.stream().filter(class_1297::method_5805)
                        .min(Comparator.comparingDouble(p -> p.method_19538().squaredDistanceTo(source.getPosition()))).ifPresent(found::add);
                case 'r' -> { if (!players.isEmpty()) found.add(players.get(world.field_9229.method_43048(players.size()))); }
                default -> {
                    class_3222 player = source.getServer().method_3760().getPlayer(name);
                    if (player != null) found.add(player);
                    else {
                        UUID uuid = parseUuid(name);
                        if (uuid != null) for (class_1297 e : world.getEntities()) if (e.method_5667().equals(uuid)) found.add(e);
                    }
                }
            }
            return found;
        }

        private static UUID parseUuid(String text) {
            try { return UUID.fromString(text); } catch (IllegalArgumentException e) { return null; }
        }
    }
}
