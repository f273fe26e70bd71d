/*
 * Counts down named cooldowns stored as remaining ticks, at 20 ticks per second, over a map that
 * each implementer supplies.
 */
package obvinix.powerbytes.system.cooldown;

import java.util.Map;

public interface Cooldowns{
    Map<String, Integer> getMap();

    default void tick(){
        final Map<String, Integer> map = getMap();
        // Decrementing first and then dropping entries at zero or below turns {a=1, b=5} into
        // {b=4}.
        map.replaceAll((k, v) -> v - 1);
        map.values().removeIf(v -> v <= 0);
    }

    default void set(String key, Integer value){
        getMap().put(key, value);
    }

    default void setSeconds(String key, Double value){
        set(key, (int)(value * 20));
    }

    /**
     * An absent key unboxes null and throws NullPointerException, so check has first.
     */
    default int get(String key){
        return getMap().get(key);
    }

    default double getSeconds(String key){
        return getMap().get(key) / 20.0;
    }

    default String getSecondsString(String key){
        return String.format("%.1f", getSeconds(key));
    }

    /**
     * Stores 0 instead of deleting, so has stays true until the next tick removes the entry.
     */
    default void remove(String key){
        set(key, 0);
    }

    default boolean has(String key){
        return getMap().containsKey(key);
    }
}
