/*
 * Creates the fixed set of techniques, each with an id, a rarity and an ordered list of ability
 * instances. They are stored in a map keyed by container id as the static fields initialize.
 * register() is empty; calling it forces that initialization so the map is filled before lookups
 * such as the technique argument of the set_stat command.
 */
package obvinix.powerbytes.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.ability.technique.air.BreezeAbility;
import obvinix.powerbytes.ability.technique.air.ClapAbility;
import obvinix.powerbytes.ability.technique.air.WindAbility;
import obvinix.powerbytes.ability.technique.firework.EncoreAbility;
import obvinix.powerbytes.ability.technique.firework.FinalBlastAbility;
import obvinix.powerbytes.ability.technique.firework.FireworkAbility;
import obvinix.powerbytes.ability.technique.firework.JetAbility;
import obvinix.powerbytes.ability.technique.firework.ShowAbility;
import obvinix.powerbytes.ability.technique.knife.ChiefAbility;
import obvinix.powerbytes.ability.technique.knife.CutAbility;
import obvinix.powerbytes.ability.technique.knife.DelicacyAbility;
import obvinix.powerbytes.ability.technique.knife.FeastAbility;
import obvinix.powerbytes.ability.technique.probability.CoinFlipAbility;
import obvinix.powerbytes.ability.technique.probability.GambleAbility;
import obvinix.powerbytes.ability.technique.probability.LastChanceAbility;
import obvinix.powerbytes.ability.technique.probability.LuckyPunchAbility;
import obvinix.powerbytes.system.combat.Rarity;
import obvinix.powerbytes.system.combat.Technique;

public class PbTechniques {

	/**
	 * Must stay above the technique constants, since of() writes into it while they are being
	 * initialized.
	 */
	private static final Map<class_2960, Technique> techniques = new HashMap<>();

	/**
	 * Abilities are passed in the order given, which is their order within the technique.
	 */
	public static final Technique AIR = of(new Technique(PowerBytes.id("air"), Rarity.ONE_STAR, BreezeAbility.INSTANCE, WindAbility.INSTANCE, ClapAbility.INSTANCE));
	public static final Technique KNIFE = of(new Technique(PowerBytes.id("knife"), Rarity.THREE_STAR, CutAbility.INSTANCE, ChiefAbility.INSTANCE, DelicacyAbility.INSTANCE, FeastAbility.INSTANCE));
	public static final Technique PROBABILITY = of(new Technique(PowerBytes.id("probability"), Rarity.THREE_STAR, LuckyPunchAbility.INSTANCE, CoinFlipAbility.INSTANCE, GambleAbility.INSTANCE, LastChanceAbility.INSTANCE));
	/**
	 * The techniques carry different numbers of abilities: three for AIR, four for KNIFE and
	 * PROBABILITY, and five for FIREWORK.
	 */
	public static final Technique FIREWORK = of(new Technique(PowerBytes.id("firework"), Rarity.FOUR_STAR, FireworkAbility.INSTANCE, EncoreAbility.INSTANCE, ShowAbility.INSTANCE, JetAbility.INSTANCE, FinalBlastAbility.INSTANCE));

	public static void register() {}

	/**
	 * Stores the technique under getContainerId and returns the same object, so a constant can be
	 * registered and initialized in one expression. A duplicate id replaces the earlier entry.
	 */
	public static Technique of(Technique technique) {
		techniques.put(technique.getContainerId(), technique);
		return technique;
	}

	/**
	 * Returns the map itself rather than a copy, so callers see and can change the registry.
	 */
	public static Map<class_2960, Technique> getTechniques() {
		return techniques;
	}
}
