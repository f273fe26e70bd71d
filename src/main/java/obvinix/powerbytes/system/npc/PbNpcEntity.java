package obvinix.powerbytes.system.npc;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.manager.health.PbHealthManager;
import obvinix.powerbytes.system.ability.AbilityHelper;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.cooldown.ServerCooldowns;
import obvinix.powerbytes.system.helper.EntityStatsHolder;
import obvinix.powerbytes.system.helper.EntityWithReward;

/**
 * Base of the NPCs: a mob with fixed stats that targets players and uses its abilities the way a
 * player does with keys, under the same cooldown and lock rules.
 */
public abstract class PbNpcEntity extends class_1314 implements EntityStatsHolder, EntityWithReward {
    private final PbStats stats = new PbStats();
    private final Set<ActiveAbility> abilitiesCache = new HashSet<>();

    protected PbNpcEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        // Cooldowns without a player UUID stay on the server.
        stats.cooldowns = new ServerCooldowns(null);
        writeStats(stats);
        PbHealthManager.updateHealth(this);
        method_6033(method_6063());
    }

    /**
     * Fills the NPC's fixed stats.
     */
    public abstract void writeStats(PbStats stats);

    public static class_5132.class_5133 createNpcAttributes() {
        return method_26828()
                .method_26868(class_5134.field_23716, 20)
                .method_26868(class_5134.field_23717, 48)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 2);
    }

    @Override
    protected void method_5959() {
        field_6185.method_6277(1, new class_1399(this));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * Counts the cooldowns down, then releases running abilities that should stop (cancelling those
     * that a release leaves running, where canForceStop allows), and
     * starts the available ones that should start against the current target.
     */
    @Override
    protected void method_5958(class_3218 world) {
        super.method_5958(world);
        stats.cooldowns.tick();

        class_1309 target = method_5968();
        AbilityManager.getAvailableAbilities(stats).forEach(ability -> {
            if (!(ability instanceof ActiveAbility active)) return;

            ActiveContext ctx = active.getContextMap().get(this);
            if (ctx != null) {
                if (active.shouldNpcStop(this, ctx)) {
                    if (active.isHoldAbility()) active.stopHolding(this);
                    if (!ctx.isCanceled() && active.canForceStop(this, ctx)) ctx.setCanceled(true);
                }
            } else if (target != null && AbilityHelper.canUseAbilities(this) && active.canUse(this) && active.shouldNpcStart(this, target)) {
                active.start(this);
            }
        });
    }

    @Override
    public PbStats getEntityStats() {
        return stats;
    }

    public Set<ActiveAbility> getAbilitiesCache() {
        return abilitiesCache;
    }
}
