/*
 * Holds a stamp's id, rarity and single StampAbility, and registers itself with AbilityManager
 * from its constructor. Through AbilityContainer it presents that one ability as an array, and it
 * builds its translation key from the prefix stamp and the two parts of the id.
 */
package obvinix.powerbytes.system.combat.stamp;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.system.ability.Ability;
import obvinix.powerbytes.system.ability.AbilityContainer;
import obvinix.powerbytes.system.ability.type.StampAbility;
import obvinix.powerbytes.system.combat.Rarity;

public class Stamp implements AbilityContainer{
    public Stamp(class_2960 id, Rarity rarity, StampAbility ability){
        this.id = id;
        this.rarity = rarity;
        this.ability = ability;
        AbilityManager.registerAbilityContainer(this);
    }

    private final class_2960 id;
    private final Rarity rarity;
    private final StampAbility ability;

    @Override
    public class_2960 getContainerId(){
        return id;
    }

    public Rarity getRarity(){
        return rarity;
    }

    @Override
    public Ability[] getAbilities(){
        // Builds a new one-element array on each call, so callers cannot replace the stored
        // ability through it.
        return new Ability[]{ability};
    }

    public StampAbility getAbility(){
        return ability;
    }

    @Override
    public String getTranslationKey(){
        return "stamp." + id.method_12836() + "." + id.method_12832();
    }

    @Override
    public class_2561 getName(){
        return class_2561.method_43471(getTranslationKey());
    }
}
