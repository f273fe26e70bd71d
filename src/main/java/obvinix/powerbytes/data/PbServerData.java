/*
 * Keeps per-player PbStats keyed by UUID in a saved state named "powerbytes" and converts that map
 * to and from NBT. getServerData fetches the state, and getPlayerStats creates a missing player
 * entry on first access with a random technique and stamp. getStats(entity) routes players to that
 * map and EntityStatsHolder entities to stats they hold themselves. register hooks connection init
 * so that each joining player's stats exist, have their abilities validated, and are synced to the
 * client along with cooldowns. method_75 writes the map and createFromNbt rebuilds it, so any new
 * PbStats field needs handling in both.
 */
package obvinix.powerbytes.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_26;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.networking.s2c.EntityStatsSyncS2cPayload;
import obvinix.powerbytes.registry.PbStamps;
import obvinix.powerbytes.registry.PbTechniques;
import obvinix.powerbytes.system.ability.Ability;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.combat.RarityUtils;
import obvinix.powerbytes.system.cooldown.ServerCooldowns;
import obvinix.powerbytes.system.helper.EntityStatsHolder;

public class PbServerData extends class_18 {
    private final Map<UUID, PbStats> statsMap = new HashMap<>();
    private static final class_18.class_8645<PbServerData> TYPE = new class_18.class_8645<>(PbServerData::new, PbServerData::createFromNbt, null);

    public static void register() {
        ServerPlayConnectionEvents.INIT.register(PbServerData::onConnectionInit);
    }

    private static void onConnectionInit(class_3244 handler, MinecraftServer server) {
        var player = handler.field_14140;
        // Stats are fetched or created before validation, so validateAbilities always receives a
        // non-null PbStats.
        var stats = getPlayerStats(player);
        AbilityManager.validateAbilities(stats);

        sendSyncPayload(player);
        ServerCooldowns.sendSyncPayload(player);
    }

    public static void sendSyncPayload(class_3222 player) {
        // For a player, getStats resolves to getPlayerStats, so sending also creates stats for a
        // player who has none.
        ServerPlayNetworking.send(player, new EntityStatsSyncS2cPayload(getStats(player)));
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        class_2487 entityStatsNbt = new class_2487();

        statsMap.forEach((uuid, stats) -> {
            class_2487 statsNbt = new class_2487();
            // A missing technique or stamp is written as the string "none", and on load that
            // string goes through the same id parse and registry lookup as a real id.
            statsNbt.method_10582("technique", stats.technique != null ? stats.technique.getContainerId().toString() : "none");
            statsNbt.method_10582("stamp", stats.stamp != null ? stats.stamp.getContainerId().toString() : "none");
            statsNbt.method_10569("level", stats.level);
            statsNbt.method_10569("xp", stats.xp);
            statsNbt.method_10569("skillPoints", stats.skillPoints);
            statsNbt.method_10569("healthLevel", stats.healthLevel);
            statsNbt.method_10569("defenseLevel", stats.defenseLevel);
            statsNbt.method_10569("techniqueLevel", stats.techniqueLevel);
            statsNbt.method_10569("stampLevel", stats.stampLevel);

            var cooldownsNbt = new class_2487();
            // bypasses is false whenever the cooldowns object is not a ServerCooldowns, since only
            // that type carries the flag.
            cooldownsNbt.method_10556("bypasses", stats.cooldowns instanceof ServerCooldowns serverCooldowns && serverCooldowns.isBypassing());
            var cooldownMapNbt = new class_2487();
            // Each cooldown entry becomes an int tag named after its key, so a key k holding 40 is
            // saved as map.k = 40.
            stats.cooldowns.getMap().forEach(cooldownMapNbt::method_10569);
            cooldownsNbt.method_10566("map", cooldownMapNbt);
            statsNbt.method_10566("cooldowns", cooldownsNbt);

            var activeAbilitiesList = new class_2499();
            // Abilities are saved only by id, and createFromNbt resolves them again through
            // AbilityManager.
            stats.activeAbilities.forEach(ability -> activeAbilitiesList.add(class_2519.method_23256(ability.getAbilityId().toString())));
            statsNbt.method_10566("activeAbilities", activeAbilitiesList);

            // Each entity's compound sits under its UUID string, which createFromNbt parses back
            // with UUID.fromString.
            entityStatsNbt.method_10566(uuid.toString(), statsNbt);
        });

        nbt.method_10566("entityStats", entityStatsNbt);
        return nbt;
    }

    public static PbServerData createFromNbt(class_2487 nbt, class_7225.class_7874 registries) {
        PbServerData pbServerData = new PbServerData();

        class_2487 entityStatsNbt = nbt.method_10562("entityStats");
        // Every key under entityStats must be a valid UUID string, since UUID.fromString throws on
        // anything else.
        entityStatsNbt.method_10541().forEach(uuidString -> {
            UUID uuid = UUID.fromString(uuidString);
            class_2487 statsNbt = entityStatsNbt.method_10562(uuidString);
            PbStats stats = new PbStats();
            stats.technique = PbTechniques.getTechniques().get(class_2960.method_60654(statsNbt.method_10558("technique")));
            stats.stamp = PbStamps.getStamps().get(class_2960.method_60654(statsNbt.method_10558("stamp")));
            stats.level = statsNbt.method_10550("level");
            stats.xp = statsNbt.method_10550("xp");
            stats.skillPoints = statsNbt.method_10550("skillPoints");
            stats.healthLevel = statsNbt.method_10550("healthLevel");
            stats.defenseLevel = statsNbt.method_10550("defenseLevel");
            stats.techniqueLevel = statsNbt.method_10550("techniqueLevel");
            stats.stampLevel = statsNbt.method_10550("stampLevel");

            // Loaded stats always get a ServerCooldowns bound to their UUID, so the bypass flag
            // can be restored on it.
            var cooldowns = new ServerCooldowns(uuid);
            stats.cooldowns = cooldowns;
            var cooldownsNbt = statsNbt.method_10562("cooldowns");
            var cooldownMapNbt = cooldownsNbt.method_10562("map");
            cooldowns.setBypassing(cooldownsNbt.method_10577("bypasses"));
            cooldownMapNbt.method_10541().forEach(key -> {
                int time = cooldownMapNbt.method_10550(key);
                // Writes go through stats.cooldowns, which is the ServerCooldowns just created.
                stats.cooldowns.getMap().put(key, time);
            });

            // 8 is the NBT string tag type
            var activeAbilitiesList = statsNbt.method_10554("activeAbilities", 8);
            activeAbilitiesList.forEach(abilityIdNbt -> {
                // Entries that are not string tags, and ids that do not resolve to an
                // ActiveAbility, are dropped rather than failing the load.
                if (abilityIdNbt instanceof class_2519 nbtString) {
                    Ability ability = AbilityManager.getAbility(class_2960.method_60654(nbtString.method_10714()));
                    if (ability instanceof ActiveAbility active) stats.activeAbilities.add(active);
                }
            });

            pbServerData.statsMap.put(uuid, stats);
        });

        return pbServerData;
    }

    public PbStats getStats(UUID uuid) {
        // Returns null for a UUID with no entry, and unlike getPlayerStats it never creates one.
        return statsMap.get(uuid);
    }

    public Map<UUID, PbStats> getStatsMap() {
        // Returns the field itself, so changes made by callers alter what method_75 later writes.
        return statsMap;
    }

    @Nullable
    public static PbStats getStats(class_1297 entity) {
        // Non-player entities are not stored in this map: an EntityStatsHolder supplies its own
        // stats, and any other entity gets null.
        if (entity instanceof class_3222 player) return getPlayerStats(player);
        else if (entity instanceof EntityStatsHolder entityStatsHolder) return entityStatsHolder.getEntityStats();

        return null;
    }

    @NotNull
    public static PbStats getPlayerStats(class_3222 player) {
        // computeIfAbsent creates an entry only once per UUID, and later calls, including after a
        // load, return the stored instance.
        return getServerData(player.method_5682()).getStatsMap().computeIfAbsent(player.method_5667(), uuid -> {
            PowerBytes.LOGGER.info("Created new entity stats for {}", player.method_5820());

            PbStats newStats = new PbStats();
            newStats.cooldowns = new ServerCooldowns(player.method_5667());
            // New players get a random technique and stamp, while level, xp and the other int
            // fields start at 0.
            newStats.technique = RarityUtils.getRandomTechnique();
            newStats.stamp = RarityUtils.getRandomStamp();

            return newStats;
        });
    }

    public static PbServerData getServerData(MinecraftServer server) {
        class_26 stateManager = server.method_30002().method_17983();
        PbServerData data = stateManager.method_17924(TYPE, "powerbytes");
        // method_80 is called on every fetch, not only after a change.
        data.method_80();

        return data;
    }
}
