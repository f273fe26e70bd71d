/*
 * Plain mutable holder for one entity's technique, stamp, progress, cooldowns and running active
 * abilities, with every field filled, saved and loaded by PbServerData.
 */
package obvinix.powerbytes.data;

import java.util.ArrayList;
import java.util.List;

import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.system.combat.Technique;
import obvinix.powerbytes.system.combat.stamp.Stamp;
import obvinix.powerbytes.system.cooldown.Cooldowns;

public class PbStats {
    /**
     * technique, stamp and cooldowns start as null, and only activeAbilities is set here, to an
     * empty list.
     */
    public Technique technique;
    public Stamp stamp;
    public int level;
    public int xp;
    public int skillPoints;
    public int healthLevel;
    public int defenseLevel;
    public int techniqueLevel;
    public int stampLevel;
    public Cooldowns cooldowns;
    public List<ActiveAbility> activeAbilities = new ArrayList<>();
}
