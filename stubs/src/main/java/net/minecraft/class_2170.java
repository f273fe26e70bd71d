// Stand-in for the host (Minecraft CommandManager): the server's Brigadier dispatcher and its node builders.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    public CommandDispatcher<class_2168> getDispatcher() { return dispatcher; }

    /** Runs a command line (a leading '/' is dropped); a bad command throws its syntax error. */
    public int executeWithPrefix(class_2168 source, String command) throws CommandSyntaxException {
        // The game reports a bad command to the source instead of throwing.
        return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
    }

    public enum class_5364 {
        ALL, DEDICATED, INTEGRATED
    }
}
