/*
 * A damage source with two extra flags, cooldown bypass and no knockback, both on by default. Each
 * setter returns this, so calls can be chained right after construction.
 */
package obvinix.powerbytes.util;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

import org.jetbrains.annotations.Nullable;

public class PbDamageSource extends class_1282 {
    protected boolean bypassCooldown = true;
    protected boolean noKnockback = true;

    /**
     * Source and attacker may both be null and are handed straight to the superclass.
     */
    public PbDamageSource(class_6880<class_8110> type, @Nullable class_1297 source, @Nullable class_1297 attacker) {
        super(type, source, attacker);
    }

    public PbDamageSource setBypassCooldown(boolean bypassCooldown) {
        this.bypassCooldown = bypassCooldown;
        return this;
    }

    public PbDamageSource setNoKnockback(boolean noKnockback) {
        this.noKnockback = noKnockback;
        return this;
    }

    public boolean isBypassCooldown() {
        return bypassCooldown;
    }

    public boolean isNoKnockback() {
        return noKnockback;
    }
}
