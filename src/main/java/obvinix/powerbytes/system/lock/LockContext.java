/*
 * Per-entity lock settings created by LockSystem.lockEntity: an ability, a velocity multiplier
 * that defaults to 1, and an invincible flag. The setters return this, so calls can be chained
 * straight after lockEntity.
 */
package obvinix.powerbytes.system.lock;

import net.minecraft.class_1309;

import obvinix.powerbytes.system.ability.Ability;

public class LockContext{
    public LockContext(class_1309 entity){
        this.entity = entity;
    }

    private final class_1309 entity;

    private Ability ability;

    /**
     * LockSystem reads this on every server tick while the entity stays locked.
     */
    private float velocityMultiplier = 1;
    private boolean invincible;

    public class_1309 getEntity(){
        return entity;
    }

    public Ability getAbility(){
        return ability;
    }

    public float getVelocityMultiplier(){
        return velocityMultiplier;
    }

    public boolean isInvincible(){
        return invincible;
    }

    public LockContext setAbility(Ability ability){
        this.ability = ability;
        return this;
    }

    public LockContext setVelocityMultiplier(float velocityMultiplier){
        this.velocityMultiplier = velocityMultiplier;
        return this;
    }

    public LockContext setInvincible(boolean invincible){
        this.invincible = invincible;
        return this;
    }
}
