package obvinix.powerbytes.system.ability.type;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.networking.s2c.ability.AbilityStateS2cPayload;
import obvinix.powerbytes.system.ability.Ability;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.lock.LockContext;
import obvinix.powerbytes.system.lock.LockSystem;
import obvinix.powerbytes.system.npc.PbNpcEntity;

/**
 * Base class for all active abilities.
 */
public abstract class ActiveAbility implements Ability {
    /**
     * Holds at most one context per entity. Starting again for the same entity replaces the
     * earlier context.
     */
    protected final Map<class_1309, ActiveContext> contextMap = new HashMap<>();
    private final class_2960 id;

    protected ActiveAbility(class_2960 id) {
        this.id = id;
        // Every instance registers itself when constructed, so subclasses must not be built twice
        // for one id.
        AbilityManager.registerAbility(this);
    }

    public void start(class_1309 entity) {
        if (this.shouldApplyLockSystem()) {
            // The lock is taken before the context exists, so createLockSettings cannot read it.
            LockContext ctx = LockSystem.lockEntity(entity);
            this.createLockSettings(ctx);
        }

        ActiveContext ctx = new ActiveContext(entity, PbServerData.getStats(entity), this);
        // The context is stored before onStart runs, so onStart can rely on finding it in
        // contextMap.
        this.contextMap.put(entity, ctx);
        this.onStart(entity, ctx);

        // Only players get the state packet. The cast relies on the entity being a player.
        if (entity.method_31747()) {
            ServerPlayNetworking.send((class_3222) entity, new AbilityStateS2cPayload(this, true));
        }

        if (entity instanceof PbNpcEntity npc) {
            npc.getAbilitiesCache().add(this);
        }
    }

    public void stop(class_1309 entity) {
        ActiveContext ctx = this.contextMap.get(entity);

        if (ctx != null) {
            // Cancelling first lets onCanceled run before onStop on the same context.
            ctx.setCanceled(true);
            this.onStop(entity, ctx);
        }

        // Unlocks whether or not a context was found for the entity.
        if (this.shouldApplyLockSystem()) {
            LockSystem.unlockEntity(entity);
        }

        if (entity.method_31747()) {
            ServerPlayNetworking.send((class_3222) entity, new AbilityStateS2cPayload(this, false));
        }

        if (entity instanceof PbNpcEntity npc) {
            npc.getAbilitiesCache().remove(this);
        }
    }

    /**
     * Only hold abilities react to release. The run is marked canceled instead of being stopped
     * directly.
     */
    public void stopHolding(class_1309 entity) {
        if (this.isHoldAbility()) {
            ActiveContext ctx = this.contextMap.get(entity);

            if (ctx != null) {
                ctx.setCanceled(true);
            }
        }
    }

    public void onStart(class_1309 entity, ActiveContext ctx) {

    }

    public void onTick(class_1309 entity, ActiveContext ctx) {

    }

    public void onStop(class_1309 entity, ActiveContext ctx) {

    }

    public void onCanceled(class_1309 entity, ActiveContext ctx) {

    }

    /**
     * Determines if the lock system should be applied to this ability.
     */
    public boolean shouldApplyLockSystem() {
        return true;
    }

    /**
     * Creates lock settings for the ability.
     */
    public void createLockSettings(LockContext ctx) {
        // By default the entity stays movable at 10% of normal velocity while the lock holds.
        ctx.setAbility(this);
        ctx.setVelocityMultiplier(0.1f);
    }

    /**
     * Checks if the ability can be used by the specified entity.
     */
    public boolean canUse(class_1309 entity) {
        PbStats stats = PbServerData.getStats(entity);

        if (stats == null) {
            return false;
        }

        // Without stats the ability is never usable. Otherwise it is blocked while its cooldown
        // key is present.
        return !stats.cooldowns.has(this.getCooldownId());
    }

    /**
     * Determines if the ability can be forcefully stopped for this entity.
     */
    public boolean canForceStop(class_1309 entity, ActiveContext ctx) {
        return false;
    }

    /**
     * Determines if this is a hold ability.
     */
    public boolean isHoldAbility() {
        return false;
    }

    /**
     * Determines whether this AI-controlled entity should start using the ability.
     */
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return false;
    }

    /**
     * Determines whether an AI-controlled entity should stop using their ability.
     */
    public boolean shouldNpcStop(PbNpcEntity npc, ActiveContext ctx) {
        return false;
    }

    /**
     * Casts the entity to ServerPlayerEntity
     */
    public class_3222 getPlayer(class_1309 entity) {
        // Unchecked cast that throws for non-player entities.
        return (class_3222) entity;
    }

    /**
     * Returns the cooldown key for this ability.
     */
    public String getCooldownId() {
        class_2960 abilityId = this.getAbilityId();
        // With id powerbytes:dash this gives "ability.powerbytes.dash", the same string as the
        // translation key.
        return "ability." + abilityId.method_12836() + "." + abilityId.method_12832();
    }

    /**
     * Sets the cooldown for this ability for the specified entity.
     * @param ticks Cooldown duration in ticks (20 ticks = 1 sec).
     */
    public void setCooldown(class_1309 entity, int ticks) {
        PbStats stats = PbServerData.getStats(entity);

        if (stats != null) {
            stats.cooldowns.set(this.getCooldownId(), ticks);
        }
    }

    /**
     * Sets the cooldown for this ability for the specified entity.
     * @param seconds Cooldown duration in seconds.
     */
    public void setCooldownSeconds(class_1309 entity, double seconds) {
        PbStats stats = PbServerData.getStats(entity);

        if (stats != null) {
            stats.cooldowns.setSeconds(this.getCooldownId(), seconds);
        }
    }

    @Override
    public String getTranslationKey() {
        return "ability." + this.id.method_12836() + "." + this.id.method_12832();
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471(this.getTranslationKey());
    }

    @Override
    public class_2960 getAbilityId() {
        return this.id;
    }

    public Map<class_1309, ActiveContext> getContextMap() {
        return this.contextMap;
    }
}
