// Stand-in for the host (Minecraft IdentifierArgumentType): a namespace:path argument.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2232 implements ArgumentType<class_2960> {
    private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(new LiteralMessage("Invalid ID"));

    public static class_2232 method_9441() { return new class_2232(); }

    @Override
    public class_2960 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && (class_2960.isCharValid(reader.peek()) || reader.peek() == ':')) reader.skip();
        try {
            return class_2960.method_60654(reader.getString().substring(start, reader.getCursor()));
        } catch (class_151 e) {
            reader.setCursor(start);
            throw INVALID.createWithContext(reader);
        }
    }
}
