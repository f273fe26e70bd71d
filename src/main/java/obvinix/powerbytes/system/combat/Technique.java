/*
 * Holds a technique's id, rarity and abilities, and registers itself with AbilityManager from its
 * constructor, so creating an instance has that side effect. Its translation key is the prefix
 * technique joined by dots to the two parts of the id, and its name is built from that key.
 */
package obvinix.powerbytes.system.combat;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.system.ability.Ability;
import obvinix.powerbytes.system.ability.AbilityContainer;

public class Technique implements AbilityContainer{
    public Technique(class_2960 id, Rarity rarity, Ability... abilities){
        this.id = id;
        this.rarity = rarity;
        this.abilities = abilities;
        AbilityManager.registerAbilityContainer(this);
    }

    private final class_2960 id;
    private final Rarity rarity;
    private final Ability[] abilities;

    @Override
    public class_2960 getContainerId(){
        return id;
    }

    public Rarity getRarity(){
        return rarity;
    }

    @Override
    public Ability[] getAbilities(){
        // Returns the stored array itself, so changes a caller makes to it show up in this
        // technique.
        return abilities;
    }

    @Override
    public String getTranslationKey(){
        return "technique." + id.method_12836() + "." + id.method_12832();
    }

    @Override
    public class_2561 getName(){
        return class_2561.method_43471(getTranslationKey());
    }
}
