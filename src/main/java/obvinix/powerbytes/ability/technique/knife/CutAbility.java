/*
 * Knife technique whose whole effect happens in onStop. When the hold ends, it traces up to 30
 * along the caster's direction and puts particles, an explosion carrying the full technique
 * damage, a hand swing and a louder sound at that point. It then sets a 7.5 second cooldown. This
 * class does no work while the ability is held, so the strike waits for the stop.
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

public class CutAbility extends ActiveAbility {

    public static final CutAbility INSTANCE = new CutAbility();

    protected CutAbility() {
        super(PowerBytes.id("technique_knife_cut"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return npc.method_5739(target) <= 30.0F;
    }

    @Override
    public boolean shouldNpcStop(PbNpcEntity npc, ActiveContext ctx) {
        // An NPC ends the hold once 20 ticks have been used, and that stop is what triggers the
        // strike in onStop.
        return ctx.getUsedTicks() == 20;
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        class_243 traced = PbTracer.posWithTargets(entity, 30, PbUtils.getDirection(entity), 1.0F);
        class_1937 world = entity.method_37908();
        // Unlike Chief's per-tick share, this single strike carries the whole technique value.
        float damage = DamageCounter.STANDARD.technique(entity);

        PbEffect.create(world).setOffset(1.0F).setParticle(PbParticles.CUT).setCount(10).play(traced);
        PbExplosion.create(world, traced).setSize(3.0).setEntity(entity).setDamage(damage).explode();
        PbUtils.swingHand(entity);
        PbPlayer.create(world, PbSounds.CUT, traced).setVolume(2.0F).play();
        this.setCooldownSeconds(entity, 7.5);
    }

    @Override
    public boolean isHoldAbility() {
        return true;
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        // Available at any technique level.
        return true;
    }

}
