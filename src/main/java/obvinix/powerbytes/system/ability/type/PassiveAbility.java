/*
 * Declares an empty class that neither extends nor implements anything.
 */
package obvinix.powerbytes.system.ability.type;

public class PassiveAbility {
}
