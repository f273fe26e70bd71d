/*
 * Produces the English entries of the mod's generated language file during Fabric data generation.
 * generateTranslations names items, spawn eggs and entities directly. It routes techniques, stamps
 * and abilities through three small helpers that take each key from the object's own
 * getTranslationKey. It then adds keybinding labels and plain text.powerbytes keys. For the routed
 * objects only the display names are written here; the keys themselves come from the objects.
 */
package obvinix.powerbytes.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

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
import obvinix.powerbytes.registry.PbKeybindings;
import obvinix.powerbytes.registry.PbStamps;
import obvinix.powerbytes.registry.PbTechniques;
import obvinix.powerbytes.registry.entity.PbEntities;
import obvinix.powerbytes.registry.item.PbItems;
import obvinix.powerbytes.system.ability.Ability;
import obvinix.powerbytes.system.ability.AbilityContainer;
import obvinix.powerbytes.system.combat.stamp.Stamp;

public class PbLanguageProvider extends FabricLanguageProvider {
    /**
     * Passes the registry lookup future straight to the Fabric base class; generateTranslations
     * later receives the resolved lookup as wrapperLookup, which it does not use.
     */
    public PbLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder gen) {
        gen.add(PbItems.CHIP, "Chip");
        gen.add(PbItems.STAMP, "Stamp");

        // Spawn eggs and their mobs are named separately, so each mob gets two entries: one for
        // the egg item and one for the entity type.
        gen.add(PbItems.JOHN_SPAWN_EGG, "John Spawn Egg");
        gen.add(PbItems.LUCKY_SPAWN_EGG, "Lucky Spawn Egg");
        gen.add(PbItems.ADAM_SPAWN_EGG, "Adam Spawn Egg");

        gen.add(PbEntities.JOHN, "John");
        gen.add(PbEntities.LUCKY, "Lucky");
        gen.add(PbEntities.ADAM, "Adam");

        // Techniques
        container(gen, PbTechniques.AIR, "Air");
        container(gen, PbTechniques.KNIFE, "Knife");
        container(gen, PbTechniques.PROBABILITY, "Probability");
        container(gen, PbTechniques.FIREWORK, "Firework");

        // Stamps
        stamp(gen, PbStamps.BARRIER, "Barrier");
        stamp(gen, PbStamps.LATE_FLOWER, "Late Flower");

        // Abilities
        ability(gen, BreezeAbility.INSTANCE, "Breeze");
        ability(gen, WindAbility.INSTANCE, "Wind");
        ability(gen, ClapAbility.INSTANCE, "Clap");

        ability(gen, CutAbility.INSTANCE, "Cut");
        ability(gen, ChiefAbility.INSTANCE, "Chief");
        ability(gen, DelicacyAbility.INSTANCE, "Delicacy");
        ability(gen, FeastAbility.INSTANCE, "Feast");

        ability(gen, LuckyPunchAbility.INSTANCE, "Lucky Punch");
        ability(gen, CoinFlipAbility.INSTANCE, "Coin Flip");
        ability(gen, GambleAbility.INSTANCE, "Gamble");
        ability(gen, LastChanceAbility.INSTANCE, "Last Chance");

        ability(gen, FireworkAbility.INSTANCE, "Firework");
        ability(gen, EncoreAbility.INSTANCE, "Encore");
        ability(gen, ShowAbility.INSTANCE, "Show");
        ability(gen, JetAbility.INSTANCE, "Jet");
        ability(gen, FinalBlastAbility.INSTANCE, "Final Blast");

        // Misc
        gen.add(PbKeybindings.FIRST_ABILITY.method_1431(), "1 Ability");
        gen.add(PbKeybindings.SECOND_ABILITY.method_1431(), "2 Ability");
        gen.add(PbKeybindings.THIRD_ABILITY.method_1431(), "3 Ability");
        gen.add(PbKeybindings.FOURTH_ABILITY.method_1431(), "4 Ability");
        gen.add(PbKeybindings.FIFTH_ABILITY.method_1431(), "5 Ability");

        gen.add(PbKeybindings.STATS_SCREEN.method_1431(), "Stats Screen");
        gen.add(PbKeybindings.SWITCH_COMBAT.method_1431(), "Switch Combat");

        gen.add(PbKeybindings.PREVIOUS_PAGE.method_1431(), "Previous Page");
        gen.add(PbKeybindings.NEXT_PAGE.method_1431(), "Next Page");

        // Plain string keys are written exactly as given, so any lookup of one of these texts has
        // to use the same literal, e.g. text.powerbytes.save.
        gen.add("text.powerbytes.technique", "Technique");
        gen.add("text.powerbytes.stamp", "Stamp");
        gen.add("text.powerbytes.level", "Level");
        gen.add("text.powerbytes.xp", "Xp");
        gen.add("text.powerbytes.skillpoints", "Skill Points");
        gen.add("text.powerbytes.health_level", "Health Level");
        gen.add("text.powerbytes.defense_level", "Defense Level");
        gen.add("text.powerbytes.agility_level", "Agility Level");
        gen.add("text.powerbytes.technique_level", "Technique Level");
        gen.add("text.powerbytes.stamp_level", "Stamp Level");
        gen.add("text.powerbytes.abilities", "Abilities");
        gen.add("text.powerbytes.empty", "<Empty>");
        gen.add("text.powerbytes.back", "Back");
        gen.add("text.powerbytes.save", "Save");
        gen.add("text.powerbytes.page", "Page");
    }

    /**
     * Used for both techniques and stamps; taking the key from getTranslationKey means no
     * container key is spelled out in this class.
     */
    private static void container(TranslationBuilder gen, AbilityContainer container, String name) {
        gen.add(container.getTranslationKey(), name);
    }

    private static void ability(TranslationBuilder gen, Ability ability, String name) {
        gen.add(ability.getTranslationKey(), name);
    }
    /**
     * Works because a Stamp can be passed where an AbilityContainer is expected; its ability from
     * getAbility gets the stamp's name too, which is why stamp abilities do not appear in the
     * ability section.
     */
    private static void stamp(TranslationBuilder gen, Stamp stamp, String name) {
        container(gen, stamp, name);
        ability(gen, stamp.getAbility(), name);
    }
}
