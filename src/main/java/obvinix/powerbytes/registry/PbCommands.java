/*
 * Registers a powerbytes command tree through Fabric's command callback, limited to sources that
 * pass the level-4 permission check. The set_stat branch edits one PbStats field on each selected
 * entity, then revalidates abilities, resyncs players and updates health. The cooldowns branch
 * clears or toggles the bypass on each entity whose cooldowns are a ServerCooldowns. Entities
 * without stats are skipped, and every branch returns 0.
 */
package obvinix.powerbytes.registry;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Collection;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2232;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.manager.health.PbHealthManager;
import obvinix.powerbytes.system.cooldown.ServerCooldowns;

public class PbCommands {

	public static void register() {
		CommandRegistrationCallback.EVENT.register(PbCommands::registerCommands);
	}

	private static void registerCommands(CommandDispatcher<class_2168> dispatcher, class_7157 access, class_2170.class_5364 environment) {
		registerServerCommands(dispatcher, access);
	}

	private static void registerServerCommands(CommandDispatcher<class_2168> dispatcher, class_7157 access) {
		dispatcher.register(class_2170.method_9247("powerbytes").requires(source -> {
			return source.method_9259(4);
		}).then(class_2170.method_9247("set_stat").then(class_2170.method_9244("entity", class_2186.method_9306()).then(setStatCommand("technique", class_2232.method_9441(), class_2960.class, (stats, value) -> {
			// Looks the id up in the technique map. An id that isn't registered gets null from the
			// map, so null is stored as the technique.
			stats.technique = PbTechniques.getTechniques().get(value);
		})).then(setStatCommand("stamp", class_2232.method_9441(), class_2960.class, (stats, value) -> {
			stats.stamp = PbStamps.getStamps().get(value);
		})).then(setStatCommand("level", IntegerArgumentType.integer(), Integer.class, (stats, value) -> {
			// This and the integer stats below use an unbounded integer argument, so zero and
			// negative values are stored unchanged.
			stats.level = value;
		})).then(setStatCommand("xp", IntegerArgumentType.integer(), Integer.class, (stats, value) -> {
			stats.xp = value;
		})).then(setStatCommand("skillPoints", IntegerArgumentType.integer(), Integer.class, (stats, value) -> {
			stats.skillPoints = value;
		})).then(setStatCommand("healthLevel", IntegerArgumentType.integer(), Integer.class, (stats, value) -> {
			stats.healthLevel = value;
		})).then(setStatCommand("defenseLevel", IntegerArgumentType.integer(), Integer.class, (stats, value) -> {
			stats.defenseLevel = value;
		})).then(setStatCommand("techniqueLevel", IntegerArgumentType.integer(), Integer.class, (stats, value) -> {
			stats.techniqueLevel = value;
		})).then(setStatCommand("stampLevel", IntegerArgumentType.integer(), Integer.class, (stats, value) -> {
			stats.stampLevel = value;
		})))).then(class_2170.method_9247("cooldowns").then(class_2170.method_9244("entity", class_2186.method_9306()).then(class_2170.method_9247("clear").executes(ctx -> {
			Collection<? extends class_1297> entities = class_2186.method_9317(ctx, "entity");
			entities.forEach(entity -> {
				PbStats stats = PbServerData.getStats(entity);
				// Only ServerCooldowns are cleared here; other cooldown implementations are left
				// untouched.
				if(stats != null && stats.cooldowns instanceof ServerCooldowns serverCooldowns) {
					serverCooldowns.getMap().clear();
					// The player's cooldown state is resent after clearing. The cast to class_3222
					// relies on the method_31747 check.
					if(entity.method_31747())
						ServerCooldowns.sendSyncPayload((class_3222) entity);
				}
			});
			return 0;
		})).then(class_2170.method_9247("bypass").executes(ctx -> {
			Collection<? extends class_1297> entities = class_2186.method_9317(ctx, "entity");
			entities.forEach(entity -> {
				PbStats stats = PbServerData.getStats(entity);
				if(stats != null && stats.cooldowns instanceof ServerCooldowns serverCooldowns) {
					// Without the enable argument, each entity's flag is flipped on its own.
					// Selecting one bypassing entity and one normal entity therefore swaps both
					// rather than aligning them.
					serverCooldowns.setBypassing(!serverCooldowns.isBypassing());
				}
			});
			return 0;
		}).then(class_2170.method_9244("enable", BoolArgumentType.bool()).executes(ctx -> {
			Collection<? extends class_1297> entities = class_2186.method_9317(ctx, "entity");
			boolean enable = BoolArgumentType.getBool(ctx, "enable");
			entities.forEach(entity -> {
				PbStats stats = PbServerData.getStats(entity);
				if(stats != null && stats.cooldowns instanceof ServerCooldowns serverCooldowns) {
					// With the argument, every matching entity gets the same value whatever its
					// current state.
					serverCooldowns.setBypassing(enable);
				}
			});
			return 0;
		}))))));
	}

	/**
	 * Builds a literal name followed by a value argument. clazz must be the type the argument
	 * parser produces, because ctx.getArgument uses it to fetch the parsed value; the technique
	 * and stamp commands use class_2960.
	 */
	private static <T> LiteralArgumentBuilder<class_2168> setStatCommand(String name, ArgumentType<T> argumentType, Class<T> clazz, BiConsumer<PbStats, T> setter) {
		return class_2170.method_9247(name).then(class_2170.method_9244("value", argumentType).executes(ctx -> {
			Collection<? extends class_1297> entities = class_2186.method_9317(ctx, "entity");
			T value = ctx.getArgument("value", clazz);
			entities.forEach(entity -> {
				PbStats stats = PbServerData.getStats(entity);
				if(stats == null)
					return;
				setter.accept(stats, value);
				// Validation runs after the setter, so abilities are checked against the new stat.
				// It also runs before the sync, so the player receives the validated state.
				AbilityManager.validateAbilities(stats);
				if(entity.method_31747())
					PbServerData.sendSyncPayload((class_3222) entity);
				// Health is recomputed for entities that pass method_5709, which are cast to
				// class_1309 for PbHealthManager.
				if(entity.method_5709())
					PbHealthManager.updateHealth((class_1309) entity);
			});
			return 0;
		}));
	}
}
