/*
 * Draws a random rarity tier and uses it to pick a random registered stamp or technique, so rarer
 * tiers come up less often.
 */
package obvinix.powerbytes.system.combat;

import java.util.List;

import obvinix.powerbytes.registry.PbStamps;
import obvinix.powerbytes.registry.PbTechniques;
import obvinix.powerbytes.system.combat.stamp.Stamp;

public class RarityUtils{
    /**
     * Rolls a number in [0, 100) and keeps the last tier, in declaration order, whose chance is at
     * least the roll. A roll of 25 passes ONE_STAR and TWO_STAR but not THREE_STAR, giving
     * TWO_STAR, so the odds are about 60, 30, 9 and 1 percent.
     */
    public static Rarity getRandomRarity(){
        double random = Math.random() * 100;
        Rarity rarity = Rarity.ONE_STAR;
        for(Rarity value : Rarity.values()){
            if(random <= value.getChance()){
                rarity = value;
            }
        }
        return rarity;
    }

    public static Stamp getRandomStamp(){
        List<Stamp> stamps;
        // A tier with no registered stamps is rolled again, which spreads its share over the tiers
        // that exist. At least one stamp must be registered or the loop does not end.
        do{
            Rarity rarity = getRandomRarity();
            stamps = PbStamps.getStamps().values().stream().filter(stamp -> stamp.getRarity() == rarity).toList();
        }
        while(stamps.isEmpty());
        // Scaling by the list size and truncating gives an index from 0 to size minus one.
        return stamps.get((int) (Math.random() * stamps.size()));
    }

    public static Technique getRandomTechnique(){
        List<Technique> techniques;
        do{
            Rarity rarity = getRandomRarity();
            techniques = PbTechniques.getTechniques().values().stream().filter(technique -> technique.getRarity() == rarity).toList();
        }
        while(techniques.isEmpty());
        return techniques.get((int) (Math.random() * techniques.size()));
    }
}
