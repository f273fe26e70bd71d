/*
 * Probability technique that stays active for 600 used ticks. It plays a low explosion sound on
 * start and spreads wide GAMBLE particles every tick, then sets a 90 second cooldown. It allows a
 * forced stop and opts out of the lock system. GambleAbility looks up an NPC in this ability's
 * context map, which lets that NPC gamble regardless of its method_6032 value.
 */
package obvinix.powerbytes.ability.technique.probability;

import net.minecraft.class_1309;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;

public class LastChanceAbility extends ActiveAbility {

    public static final LastChanceAbility INSTANCE = new LastChanceAbility();

    protected LastChanceAbility() {
        super(PowerBytes.id("technique_probability_last_chance"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        // No distance or health test is made here; the target is ignored.
        return true;
    }

    @Override
    public boolean canForceStop(class_1309 entity, ActiveContext ctx) {
        return true;
    }

    @Override
    public boolean shouldApplyLockSystem() {
        // Opts out of the lock system, so it can run next to other abilities such as Gamble.
        return false;
    }

    @Override
    public void onStart(class_1309 entity, ActiveContext ctx) {
        PbPlayer.create(entity.method_37908(), PbSounds.EXPLOSION, entity.method_19538()).setVolume(2.0F).setPitch(0.5F).play();
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        // The cancel is set at tick 600, but the rest of this tick still runs, so particles play
        // on that tick too.
        if (ctx.getUsedTicks() == 600) {
            ctx.setCanceled(true);
        }
        // The offset is ten times the caster's method_17681, so the particle spread scales with
        // the caster.
        PbEffect.create(entity.method_37908()).setOffset(entity.method_17681() * 10.0F).setParticle(PbParticles.GAMBLE).play(entity.method_19538());
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        this.setCooldownSeconds(entity, 90.0);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        return stats.techniqueLevel >= 30;
    }

}
