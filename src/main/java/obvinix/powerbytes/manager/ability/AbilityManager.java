/*
 * Holds server-wide registries of abilities and ability containers, keyed by identifier, and
 * drives active abilities on every server tick. registerAbility and registerAbilityContainer fill
 * the maps and reject duplicate ids; each ActiveAbility registered also joins the ticking set.
 * Once register() has hooked the end-of-tick event, onEndServerTick walks each active ability's
 * per-entity contexts, ticking live ones and stopping finished ones. The remaining static methods
 * read a PbStats record's technique and stamp to work out which abilities it holds or may use.
 */
package obvinix.powerbytes.manager.ability;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.system.ability.Ability;
import obvinix.powerbytes.system.ability.AbilityContainer;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;

@SuppressWarnings("UnstableApiUsage")
public class AbilityManager {
    private static final Map<class_2960, Ability> abilities = new HashMap<>(); // Registry of all registered Abilities
    private static final Map<class_2960, AbilityContainer> abilityContainers = new HashMap<>(); // Registry of AbilityContainers, like Stamps and Techniques
    private static final HashSet<ActiveAbility> activeAbilities = new HashSet<>(); // Active abilities, ticked every server tick

    /**
     * Meant to be called once; each extra call hooks the handler again, and every active ability
     * would then tick more than once per server tick.
     */
    public static void register() {
        // Server-side ability tick
        ServerTickEvents.END_SERVER_TICK.register(AbilityManager::onEndServerTick);
    }

    private static void onEndServerTick(MinecraftServer server) {
        // Handle active ability ticks
        for (ActiveAbility ability : activeAbilities) {
            // Walking the key set through an explicit iterator lets finished entries be dropped
            // with iterator.remove while the loop keeps going.
            Iterator<class_1309> iterator = ability.getContextMap().keySet().iterator();
            while (iterator.hasNext()) {
                class_1309 entity = iterator.next();
                ActiveContext ctx = ability.getContextMap().get(entity);

                if (ctx.isCanceled() || !entity.method_5805()) {
                    // Ability was canceled or entity is not alive, remove context
                    ability.stop(entity);
                    // The entry is removed only after stop has returned, so stop still finds the
                    // entity's context in the map.
                    iterator.remove();
                }
                else {
                    // Call onTick(), increase usedTicks
                    ability.onTick(entity, ctx);
                    // usedTicks is raised after onTick, so onTick sees the number of ticks already
                    // completed, i.e. the starting value on its first call.
                    ctx.setUsedTicks(ctx.getUsedTicks() + 1);
                }
            }
        }
    }

    public static void registerAbility(Ability ability) {
        class_2960 abilityId = ability.getAbilityId();
        // A second ability with an id already present throws before anything is stored, so the
        // first registration stays in place.
        if (abilities.containsKey(abilityId)) throw new IllegalArgumentException("Ability ID " + abilityId + " is already registered");
        abilities.put(abilityId, ability);
        if (ability instanceof ActiveAbility activeAbility) activeAbilities.add(activeAbility); // Register active ability on server
    }

    public static void registerAbilityContainer(AbilityContainer abilityContainer) {
        class_2960 containerId = abilityContainer.getContainerId();
        if (abilityContainers.containsKey(containerId)) throw new IllegalArgumentException("AbilityContainer ID " + containerId + " is already registered");
        abilityContainers.put(containerId, abilityContainer);
    }

    @Nullable
    public static Ability getAbility(class_2960 abilityId) {
        // Returns null for an id that was never registered.
        return abilities.get(abilityId);
    }

    @Nullable
    public static AbilityContainer getAbilityContainer(class_2960 containerId) {
        return abilityContainers.get(containerId);
    }

    public static void validateAbilities(PbStats stats) {
        // Make sure that an entity can't use a removed ability which is still in list
        Set<Ability> available = getAvailableAbilities(stats);
        // Example: after stats.stamp is cleared, abilities that came only from the old stamp are
        // missing from available and are dropped from activeAbilities in place.
        stats.activeAbilities.removeIf(ability -> !available.contains(ability));
    }

    /**
     * Yields zero, one or two containers; a null technique or stamp is skipped, so with both null
     * every ability query below returns an empty set.
     */
    public static Set<AbilityContainer> getContainers(PbStats stats) {
        Set<AbilityContainer> containers = new HashSet<>();
        if (stats.technique != null) containers.add(stats.technique);
        if (stats.stamp != null) containers.add(stats.stamp);
        return containers;
    }

    /**
     * Collecting into a set means an ability held by both containers appears only once.
     */
    public static Set<Ability> getAllAbilities(PbStats stats) {
        return getContainers(stats)
                .stream()
                .flatMap(container -> Arrays.stream(container.getAbilities()))
                .collect(Collectors.toSet());
    }

    /**
     * Same as getAllAbilities, but keeps only the abilities whose isAvailableFor accepts these
     * stats.
     */
    public static Set<Ability> getAvailableAbilities(PbStats stats) {
        return getContainers(stats)
                .stream()
                .flatMap(container -> Arrays.stream(container.getAbilities()))
                .filter(ability -> ability.isAvailableFor(stats))
                .collect(Collectors.toSet());
    }
}
