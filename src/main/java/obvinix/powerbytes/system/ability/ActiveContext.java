/*
 * Holds the state of one use of an ActiveAbility by one entity: the entity, the stats fetched when
 * the context is created, a tick counter that callers advance, a cancel flag, and a string-keyed
 * map that abilities fill with their own data. Setting the flag to true calls the ability's
 * onCanceled every time, even if the context was already canceled.
 */
package obvinix.powerbytes.system.ability;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1309;

import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.system.ability.type.ActiveAbility;

public class ActiveContext {
    private final class_1309 entity;
    private final PbStats stats;
    private final ActiveAbility ability;
    private final Map<String, Object> customData = new HashMap<>();
    private int usedTicks;
    private boolean canceled;

    public ActiveContext(class_1309 entity, PbStats stats, ActiveAbility ability) {
        this.entity = entity;
        this.stats = stats;
        this.ability = ability;
    }

    public int getUsedTicks() {
        return this.usedTicks;
    }

    public void setUsedTicks(int usedTicks) {
        this.usedTicks = usedTicks;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
        if (canceled) this.ability.onCanceled(this.entity, this);
    }

    public class_1309 getEntity() {
        return this.entity;
    }

    public PbStats getStats() {
        return this.stats;
    }

    public ActiveAbility getAbility() {
        return this.ability;
    }

    public void setCustomData(String key, Object value) {
        this.customData.put(key, value);
    }

    public Object getCustomData(String key) {
        return this.customData.get(key);
    }

    /**
     * Returns null both when the key is absent and when the stored value has another type, so
     * callers cannot tell these two cases apart.
     */
    public <T> T getCustomData(String key, Class<T> clazz) {
        Object object = this.getCustomData(key);

        if (!clazz.isInstance(object)) {
            return null;
        }

        return clazz.cast(object);
    }

    /**
     * Returns the backing map itself, so changes made through it show up in later lookups.
     */
    public Map<String, Object> getCustomData() {
        return this.customData;
    }
}
