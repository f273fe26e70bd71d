/*
 * Builds a PbDamageSource from a damage type key plus an optional attacker and source, then
 * applies a fixed amount to one class_1309. The damage type is looked up each time
 * createDamageSource runs, through the registries reached from the target entity.
 */
package obvinix.powerbytes.util.helper;

import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import obvinix.powerbytes.util.PbDamageSource;

public class PbDamager {

    private final class_1309 entity;
    private final class_5321<class_8110> damageTypeKey;
    private final float amount;

    public static PbDamager create(class_1309 entity, class_5321<class_8110> damageType, float amount) {
        return new PbDamager(entity, damageType, amount);
    }

    /**
     * Both flags default to true and are copied onto every source that createDamageSource builds.
     */
    protected boolean bypassCooldown = true;
    protected boolean noKnockback = true;
    protected class_1309 attacker;
    protected class_1309 source;

    protected PbDamager(class_1309 entity, class_5321<class_8110> damageTypeKey, float amount) {
        this.entity = entity;
        this.damageTypeKey = damageTypeKey;
        this.amount = amount;
    }

    public PbDamager setBypassCooldown(boolean bypassCooldown) {
        this.bypassCooldown = bypassCooldown;
        return this;
    }

    public PbDamager setNoKnockback(boolean noKnockback) {
        this.noKnockback = noKnockback;
        return this;
    }

    /**
     * Setting one party also fills the other if it is still null. setAttacker(a) alone gives
     * attacker a and source a, while setSource(b) followed by setAttacker(a) gives source b and
     * attacker a.
     */
    public PbDamager setAttacker(class_1309 attacker) {
        this.attacker = attacker;
        if (source == null) {
            source = attacker;
        }
        return this;
    }

    public PbDamager setSource(class_1309 source) {
        this.source = source;
        if (attacker == null) {
            attacker = source;
        }
        return this;
    }

    public PbDamageSource createDamageSource() {
        class_8110 damageType = entity.method_5682().method_30611().method_30530(class_7924.field_42534).method_29107(damageTypeKey);
        // The looked-up type is wrapped via method_40223 instead of being taken as a registry
        // entry. attacker and source may both still be null here.
        class_6880<class_8110> damageEntry = class_6880.method_40223(damageType);
        var damageSource = new PbDamageSource(damageEntry, attacker, source);
        damageSource.setBypassCooldown(bypassCooldown);
        damageSource.setNoKnockback(noKnockback);
        return damageSource;
    }

    public PbDamager deal() {
        var damageSource = createDamageSource();
        // The result of the entity's method_37908 is cast to class_3218, so deal throws
        // ClassCastException when that world is of another type.
        entity.method_64397((class_3218) entity.method_37908(), damageSource, amount);
        return this;
    }

    public class_1309 getEntity() {
        return entity;
    }

    public class_5321<class_8110> getDamageTypeKey() {
        return damageTypeKey;
    }

    public float getAmount() {
        return amount;
    }
}
