/*
 * Mod entry point for the shared side. On load, onInitialize calls the static register method of
 * each data, cooldown, networking, event, ability, item, block, particle, sound, entity, command
 * and loot-table class, in one fixed sequence. The class also owns the mod namespace string, a
 * shared logger and a mutable debug flag. It provides the id helper that the ability classes use
 * to build their ids inside that namespace.
 */
package obvinix.powerbytes;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.manager.ticking.TickingManager;
import obvinix.powerbytes.networking.PbNetworking;
import obvinix.powerbytes.networking.listener.ServerNetworkListener;
import obvinix.powerbytes.registry.PbCommands;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.registry.PbStamps;
import obvinix.powerbytes.registry.PbTechniques;
import obvinix.powerbytes.registry.block.PbBlockEntities;
import obvinix.powerbytes.registry.block.PbBlocks;
import obvinix.powerbytes.registry.entity.PbEntities;
import obvinix.powerbytes.registry.event.PbServerEvents;
import obvinix.powerbytes.registry.item.PbItemData;
import obvinix.powerbytes.registry.item.PbItemGroups;
import obvinix.powerbytes.registry.item.PbItems;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.cooldown.ServerCooldowns;
import obvinix.powerbytes.system.lock.LockSystem;
import obvinix.powerbytes.system.skipper.FallDamageSkipper;
import obvinix.powerbytes.util.PbLootTableModifier;

public class PowerBytes implements ModInitializer {
    public static final String MOD_ID = "powerbytes";
    /**
     * One logger for the whole mod, named after MOD_ID.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Static and mutable, so one value is shared across the process; it starts false and nothing
     * in this class sets it.
     */
    public static boolean debugMode = false;

    /**
     * The register calls run once per mod load, in exactly the order listed below.
     */
    @Override
    public void onInitialize() {
        PbServerData.register();
        ServerCooldowns.register();
        PbNetworking.register();
        ServerNetworkListener.register();
        PbServerEvents.register();
        PbTechniques.register();
        PbStamps.register();
        LockSystem.register();
        AbilityManager.register();
        TickingManager.register();
        FallDamageSkipper.register();
        PbItems.register();
        PbItemGroups.register();
        PbItemData.register();
        PbBlocks.register();
        PbBlockEntities.register();
        PbParticles.register();
        PbSounds.register();
        PbEntities.register();
        PbCommands.register();
        PbLootTableModifier.register();
    }

    /**
     * Pairs MOD_ID with the given path, so id("stamp_barrier") is namespaced under "powerbytes"
     * with the path "stamp_barrier".
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
