// Stand-in for the host (Brigadier CommandDispatcher): parses input along the command tree and runs the matched command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	public static final char ARGUMENT_SEPARATOR_CHAR = ' ';
	private final RootCommandNode<S> root;

	public CommandDispatcher() { this(new RootCommandNode<>()); }
	public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException { return execute(new StringReader(input), source); }

	public int execute(StringReader input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = parse(root, input, source, arguments);
		if (node.getCommand() == null) throw BuiltInExceptions.DISPATCHER_UNKNOWN_COMMAND.createWithContext(input);
		CommandContext<S> context = new CommandContext<>(source, input.getString(), arguments, node.getCommand());
		return node.getCommand().run(context);
	}

	/** Walks the tree from node: returns the node where the input ends, arguments filled in. */
	private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		int start = reader.getCursor();
		CommandSyntaxException error = null;
		// Brigadier parses every relevant child and keeps the best result. This stub returns the
		// first child that parses and has no redirects or forks.
		for (CommandNode<S> child : node.getRelevantNodes(reader)) {
			if (!child.canUse(source)) continue;
			StringReader r = new StringReader(reader);
			Map<String, Object> args = new HashMap<>(arguments);
			try {
				child.parse(r, args);
				if (r.canRead() && r.peek() != ARGUMENT_SEPARATOR_CHAR) throw BuiltInExceptions.DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR.createWithContext(r);
				CommandNode<S> end = child;
				if (r.canRead()) {
					r.skip();
					if (!r.canRead() || child.getChildren().isEmpty()) throw BuiltInExceptions.DISPATCHER_UNKNOWN_ARGUMENT.createWithContext(r);
					end = parse(child, r, source, args);
				}
				reader.setCursor(r.getCursor());
				arguments.putAll(args);
				return end;
			} catch (CommandSyntaxException e) {
				if (error == null || e.getCursor() > error.getCursor()) error = e;
			}
		}
		reader.setCursor(start);
		// The error that got furthest into the input tells the most.
		if (error != null) throw error;
		throw (node == root ? BuiltInExceptions.DISPATCHER_UNKNOWN_COMMAND : BuiltInExceptions.DISPATCHER_UNKNOWN_ARGUMENT).createWithContext(reader);
	}
}
