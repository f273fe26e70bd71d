// Stand-in for the host (Minecraft LivingEntity): attributes, health, damage and death, status effects, hands.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> activeEffects = new LinkedHashMap<>();
    private float health;
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
    protected class_1268 activeHand = class_1268.MAIN_HAND;
    public boolean handSwinging;
    public class_1268 preferredHand = class_1268.MAIN_HAND;
    @Nullable private class_1309 attacker;
    private int lastAttackedTime;
    public int deathTime;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.get(type);
        if (defaults == null) throw new IllegalStateException("No default attributes registered for " + type);
        defaults.getBaseValues().forEach((attribute, base) -> {
            class_1324 instance = new class_1324(attribute, this::onAttributeUpdated);
            attributes.put(attribute, instance);
            instance.setBaseValue(base);
        });
        health = getMaxHealth();
    }

    /** Health, armor-free: MAX_HEALTH and MOVEMENT_SPEED as every living entity has them. */
    public static class_5132.class_5133 method_26827() {
        // The game's living attributes also include armor, knockback resistance, safe fall
        // distance and others; only these two exist here, so the safe fall distance is fixed in
        // onLanding.
        return class_5132.builder().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719);
    }

    @Override public boolean method_5709() { return true; }

    // Attributes
    @Nullable public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

    public double getAttributeValue(class_6880<class_1320> attribute) {
        class_1324 instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.comp_349());
        return instance.getValue();
    }

    protected void onAttributeUpdated(class_1324 instance) {
        if (instance.getAttribute() == class_5134.field_23716 && attributes.containsKey(class_5134.field_23716) && health > getMaxHealth()) health = getMaxHealth();
    }

    // Health
    public float method_6032() { return health; }
    public float method_6063() { return getMaxHealth(); }
    public float getMaxHealth() { return (float) getAttributeValue(class_5134.field_23716); }
    public void method_6033(float health) { this.health = class_3532.clamp(health, 0.0F, getMaxHealth()); }
    public void heal(float amount) { if (method_6032() > 0) method_6033(method_6032() + amount); }
    public boolean isDead() { return health <= 0.0F; }
    @Override public boolean method_5805() { return !isRemoved() && !isDead(); }
    public boolean method_33190() { return true; }

    @Nullable public class_1309 getAttacker() { return attacker; }
    public int getLastAttackedTime() { return lastAttackedTime; }

    public void setAttacker(@Nullable class_1309 attacker) {
        this.attacker = attacker;
        this.lastAttackedTime = age;
    }

    /**
     * Fires ALLOW_DAMAGE, lowers health (resistance reduces it; no armour, no hurt cooldown, no knockback)
     * and, at zero health, dies.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (isRemoved() || isDead()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        class_1293 resistance = activeEffects.get(class_1294.field_5907);
        if (resistance != null) amount = Math.max(amount * (25 - (resistance.getAmplifier() + 1) * 5) / 25.0F, 0.0F);
        if (source.method_5529() instanceof class_1309 livingAttacker && livingAttacker != this) setAttacker(livingAttacker);
        if (amount <= 0) return true;
        method_6033(health - amount);
        if (isDead()) onDeath(source);
        return true;
    }

    /** Fires AFTER_DEATH; non-player entities leave the world, players stay until they respawn. */
    public void onDeath(class_1282 source) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        clearStatusEffects();
        // A dead mob is removed at once here, while in the game it stays about 20 ticks, counted
        // by deathTime, before it leaves the world.
        if (!method_31747()) remove();
    }

    @Override
    protected void onLanding(float fallDistance) {
        class_1293 jump = activeEffects.get(class_1294.field_5913);
        // The game reads the safe fall distance from an attribute; here it is 3 blocks plus one
        // per jump boost level, so jump boost II (amplifier 1) gives 5.
        float safe = 3.0F + (jump == null ? 0 : jump.getAmplifier() + 1);
        int damage = (int) Math.ceil(fallDistance - safe);
        if (damage > 0 && world instanceof class_3218 serverWorld)
            method_64397(serverWorld, serverWorld.getDamageSource(class_8111.field_42345, null, null), damage);
    }

    // Status effects
    public Collection<class_1293> getStatusEffects() { return Collections.unmodifiableCollection(activeEffects.values()); }
    public boolean hasStatusEffect(class_6880<class_1291> effect) { return activeEffects.containsKey(effect); }
    @Nullable public class_1293 getStatusEffect(class_6880<class_1291> effect) { return activeEffects.get(effect); }

    public boolean method_6092(class_1293 effect) {
        class_1293 current = activeEffects.get(effect.getEffectType());
        if (current == null) {
            activeEffects.put(effect.getEffectType(), effect);
            effect.getEffectType().comp_349().onApplied(this, effect.getAmplifier());
            return true;
        }
        if (!current.upgrade(effect)) return false;
        current.getEffectType().comp_349().onApplied(this, current.getAmplifier());
        return true;
    }

    public boolean removeStatusEffect(class_6880<class_1291> effect) {
        class_1293 removed = activeEffects.remove(effect);
        if (removed != null) effect.comp_349().onRemoved(this);
        return removed != null;
    }

    public void clearStatusEffects() {
        for (class_6880<class_1291> effect : new ArrayList<>(activeEffects.keySet())) removeStatusEffect(effect);
    }

    // Hands
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.MAIN_HAND ? mainHand : offHand; }
    public void method_6122(class_1268 hand, class_1799 stack) { if (hand == class_1268.MAIN_HAND) mainHand = stack; else offHand = stack; }
    public class_1268 method_6058() { return activeHand; }
    public void method_23667(class_1268 hand, boolean fromServerPlayer) { handSwinging = true; preferredHand = hand; }

    /** One tick: effects run and count down, an old attacker is forgotten, then the entity moves. */
    @Override
    public void tick() {
        // The swing flag lasts only until the next tick here, while the game keeps it set for the
        // several ticks a swing takes.
        handSwinging = false;
        for (class_1293 effect : new ArrayList<>(activeEffects.values())) {
            if (!effect.update(this)) removeStatusEffect(effect.getEffectType());
        }
        if (attacker != null && (!attacker.method_5805() || age - lastAttackedTime > 100)) attacker = null;
        if (isDead()) deathTime++;
        super.tick();
    }
}
