/*
 * Knife technique that, after onStart fixes a per-hit damage in the context, fires one slash on
 * every tick: it traces up to 15 along the caster's direction bent by PbUtils.triangleOffset, then
 * places particles, an explosion, a hand swing and a sound at the traced point. It cancels itself
 * at used tick 20, and onStop then sets a 12.5 second cooldown.
 */
package obvinix.powerbytes.ability.technique.knife;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.util.DamageCounter;
import obvinix.powerbytes.util.PbTracer;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.explosion.PbExplosion;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;

public class ChiefAbility extends ActiveAbility {

    public static final ChiefAbility INSTANCE = new ChiefAbility();

    protected ChiefAbility() {
        super(PowerBytes.id("technique_knife_chief"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return npc.method_5739(target) <= 15.0F;
    }

    @Override
    public void onStart(class_1309 entity, ActiveContext ctx) {
        // Computed once so that every tick deals the same share; with technique 30 each hit deals
        // 30 / 15 = 2. onTick reads this key back, so it depends on onStart having set it.
        ctx.setCustomData("damage", DamageCounter.STANDARD.technique(entity) / 15.0F);
    }

    @Override
    public boolean isHoldAbility() {
        return true;
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        class_1937 world = entity.method_37908();
        // The offset is added to the direction anew each tick, so consecutive slashes need not
        // land on the same point.
        class_243 direction = PbUtils.getDirection(entity).method_1019(PbUtils.triangleOffset(0.25F));
        class_243 traced = PbTracer.posWithTargets(entity, 15, direction, 1.5F);
        float damage = ctx.getCustomData("damage", Float.class);

        PbEffect.create(world).setOffset(1.0F).setParticle(PbParticles.CUT).setCount(5).play(traced);
        PbExplosion.create(world, traced).setSize(3.0).setEntity(entity).setDamage(damage).explode();
        PbUtils.swingHand(entity);
        PbPlayer.create(world, PbSounds.CUT, traced).setVolume(1.0F).play();

        // Self-cancel caps the hold; counting from tick 0 that allows up to 21 slashes, about 21 ×
        // 2 = 42 damage at technique 30.
        if (ctx.getUsedTicks() == 20) {
            ctx.setCanceled(true);
        }
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        this.setCooldownSeconds(entity, 12.5);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        // Locked until technique level 10.
        return stats.techniqueLevel >= 10;
    }

}
