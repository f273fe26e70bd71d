/*
 * Probability technique that spins a rarity for 20 ticks, fixes it at tick 20, and at tick 40
 * launches a projectile whose damage and size depend on that rarity, then cancels; onStop sets a 5
 * second cooldown. The rolls before tick 20 are for display only: they are shown as subtitles and
 * then dropped. Only the tick-20 roll is stored under "rarity" in the context, where the launch
 * reads it.
 */
package obvinix.powerbytes.ability.technique.probability;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ticking.TickingManager;
import obvinix.powerbytes.registry.PbSounds;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.combat.Rarity;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.system.ticking.OwnedTicking;
import obvinix.powerbytes.util.DamageCounter;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.explosion.PbExplosion;
import obvinix.powerbytes.util.helper.PbEffect;
import obvinix.powerbytes.util.helper.PbPlayer;
import obvinix.powerbytes.util.helper.PbTitleSender;

public class CoinFlipAbility extends ActiveAbility {

    public static final CoinFlipAbility INSTANCE = new CoinFlipAbility();

    protected CoinFlipAbility() {
        super(PowerBytes.id("technique_probability_coin_flip"));
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        return npc.method_5739(target) <= 10.0F;
    }

    @Override
    public void onTick(class_1309 entity, ActiveContext ctx) {
        class_1937 world = entity.method_37908();
        // Runs on ticks 0, 3, …, 18, seven times in all, and the pitch rises from 0 to 18 / 20 =
        // 0.9 as the spin goes on.
        if (ctx.getUsedTicks() % 3 == 0 && ctx.getUsedTicks() < 20) {
            PbPlayer.create(world, class_3417.field_14793.comp_349(), entity.method_19538())
                    .setPitch(ctx.getUsedTicks() / 20.0F).play();
            Rarity rarity = ProbabilityUtils.getRandomRarity(entity);
            // The class_3222 cast only happens when method_31747 is true, so any other caster
            // skips the subtitle.
            if (entity.method_31747()) {
                PbTitleSender.create().setFadeInTicks(3).setStayTicks(2)
                        .setSubtitle(rarity.getName().method_27661())
                        .send((class_3222) entity);
            }
            PbEffect.create(world).setOffset(entity.method_17681()).setCount(2).setParticle(PbParticles.GAMBLE).play(PbUtils.getMiddle(entity));
        }

        if (ctx.getUsedTicks() == 20) {
            // This roll is the one that counts. Tick 40 reads it back, so the launch depends on
            // tick 20 having run in the same context.
            Rarity rarity = ProbabilityUtils.getRandomRarity(entity);
            ctx.setCustomData("rarity", rarity);
            if (entity.method_31747()) {
                PbTitleSender.create().setFadeInTicks(5).setStayTicks(10).setFadeOutTicks(5)
                        .setTitle(rarity.getName().method_27661())
                        .send((class_3222) entity);
            }
            PbEffect.create(world).setOffset(entity.method_17681() * 3.0F).setCount(30).setParticle(PbParticles.GAMBLE).play(PbUtils.getMiddle(entity));
        }

        // The cancel, swing, projectile spawn and explosion sound all happen in the same tick.
        if (ctx.getUsedTicks() == 40) {
            ctx.setCanceled(true);
            PbUtils.swingHand(entity);
            TickingManager.spawnTicking(new Projectile(entity, ctx.getCustomData("rarity", Rarity.class)));
            PbPlayer.create(world, PbSounds.EXPLOSION, entity.method_19538()).play();
        }
    }

    @Override
    public void onStop(class_1309 entity, ActiveContext ctx) {
        this.setCooldownSeconds(entity, 5.0);
    }

    @Override
    public boolean isAvailableFor(PbStats stats) {
        return stats.techniqueLevel >= 10;
    }

    /**
     * Projectile scaled by rarity that explodes at its position on each tick, passing one shared
     * noHitSet with setAddToHitSet(true), and stops at currentTick 10.
     */
    public static class Projectile extends OwnedTicking {

        private final float damage;
        private final Set<class_1297> noHitSet = new HashSet<>();

        protected Projectile(class_1309 owner, Rarity rarity) {
            super(owner);
            // FOUR_STAR gives 4 × technique with size 5; THREE_STAR gives 2 × with size 3;
            // TWO_STAR gives 1 × with size 1. Anything else, including ONE_STAR, gives half with
            // size 0.5. With technique 20 that is 80, 40, 20 or 10. The rarity must not be null,
            // since equals is called on it.
            if (rarity.equals(Rarity.FOUR_STAR)) {
                this.damage = DamageCounter.STANDARD.technique(owner) * 4.0F;
                this.size = 5.0F;
            } else if (rarity.equals(Rarity.THREE_STAR)) {
                this.damage = DamageCounter.STANDARD.technique(owner) * 2.0F;
                this.size = 3.0F;
            } else if (rarity.equals(Rarity.TWO_STAR)) {
                this.damage = DamageCounter.STANDARD.technique(owner);
                this.size = 1.0F;
            } else {
                this.damage = DamageCounter.STANDARD.technique(owner) / 2.0F;
                this.size = 0.5F;
            }
            class_243 direction = PbUtils.getDirection(owner);
            // Spawn distance and velocity both scale with size: a FOUR_STAR shot starts 6 ahead of
            // the method_33571 point with velocity 5 along the direction, while a one-star shot
            // starts 1.5 ahead with velocity 0.5.
            this.pos = owner.method_33571().method_1019(direction.method_1021(size + 1.0F));
            this.velocity = direction.method_1021(size);
        }

        @Override
        public void onTick() {
            PbEffect.create(world).setOffset(size).setCount(3).setParticle(PbParticles.GAMBLE).play(pos);
            PbExplosion.create(world, pos).setDamage(damage).setSize(size).setEntity(owner).setNoHitSet(noHitSet).setAddToHitSet(true).explode();

            if (this.currentTick == 10) {
                this.canceled = true;
            }
        }

    }

}
