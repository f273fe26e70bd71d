/*
 * Rolls a rarity for an entity, giving it better odds while LastChanceAbility holds a context for
 * it, by taking the best of five rolls instead of one.
 */
package obvinix.powerbytes.ability.technique.probability;

import net.minecraft.class_1309;

import obvinix.powerbytes.system.combat.Rarity;
import obvinix.powerbytes.system.combat.RarityUtils;

public class ProbabilityUtils {
    public static Rarity getRandomRarity(class_1309 entity) {
        if (!LastChanceAbility.INSTANCE.getContextMap().containsKey(entity)) return RarityUtils.getRandomRarity();

        // ONE_STAR is the floor: a roll replaces the pick only when its chance is strictly lower,
        // so ties keep the earlier pick, and if no roll beats ONE_STAR the method returns
        // ONE_STAR.
        var rarity = Rarity.ONE_STAR;

        // While Last Chance is active, keep the rarest of several rolls
        for (int i = 0; i < 5; i++) {
            var randomRarity = RarityUtils.getRandomRarity();

            if (rarity.getChance() > randomRarity.getChance()) rarity = randomRarity;
        }

        return rarity;
    }
}
