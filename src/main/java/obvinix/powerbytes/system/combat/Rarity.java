/*
 * Defines four rarity tiers, each with a roll threshold out of 100 and a label of four star
 * glyphs, where the leading stars and the trailing stars get different styles. RarityUtils reads
 * the tiers in declaration order, so the falling thresholds 100, 40, 10, 1 must stay in that
 * order.
 */
package obvinix.powerbytes.system.combat;

import net.minecraft.class_2561;

public enum Rarity{
    ONE_STAR(100, class_2561.method_43470("★").method_54663(0xFFDF5050).method_10852(class_2561.method_43470("★★★").method_54663(0xFF808080))),
    TWO_STAR(40, class_2561.method_43470("★★").method_54663(0xFFFF0000).method_10852(class_2561.method_43470("★★").method_54663(0xFF808080))),
    THREE_STAR(10, class_2561.method_43470("★★★").method_54663(0xFFFFFF00).method_10852(class_2561.method_43470("★").method_54663(0xFF808080))),
    FOUR_STAR(1, class_2561.method_43470("★★★★").method_54663(0xFFFFFFFF));

    Rarity(double chance, class_2561 name){
        this.chance = chance;
        this.name = name;
    }

    private final double chance;
    private final class_2561 name;

    public double getChance(){
        return chance;
    }

    public class_2561 getName(){
        return name;
    }
}
