/*
 * Keeps a static map from locked entities to their LockContext. At the end of every server tick it
 * resets each locked entity's velocity from method_18798 and the context's multiplier. In the same
 * pass it drops entities for which method_5805 returns false.
 */
package obvinix.powerbytes.system.lock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.server.MinecraftServer;

import obvinix.powerbytes.util.VelocityUtils;

public class LockSystem{
    public static void register(){
        ServerTickEvents.END_SERVER_TICK.register(LockSystem::onEndServerTick);
    }

    private static final Map<class_1309, LockContext> locks = new HashMap<>();

    private static void onEndServerTick(MinecraftServer server) {
        final Iterator<class_1309> iterator = locks.keySet().iterator();
        while(iterator.hasNext()){
            final class_1309 entity = iterator.next();
            final LockContext ctx = locks.get(entity);
            if(!entity.method_5805()){
                // Removal goes through the iterator, because calling locks.remove inside this loop
                // would throw ConcurrentModificationException.
                iterator.remove();
                continue;
            }
            VelocityUtils.setVelocity(entity, entity.method_18798().method_1021(ctx.getVelocityMultiplier()));
        }
    }

    /**
     * Replaces any earlier context for the entity with a fresh one at default settings.
     */
    public static LockContext lockEntity(class_1309 entity){
        final LockContext ctx = new LockContext(entity);
        locks.put(entity, ctx);
        return ctx;
    }

    /**
     * Returns the removed context, or null if the entity was not locked.
     */
    public static LockContext unlockEntity(class_1309 entity){
        return locks.remove(entity);
    }

    public static LockContext getLock(class_1309 entity){
        return locks.get(entity);
    }

    public static boolean isLocked(class_1309 entity){
        return locks.containsKey(entity);
    }
}
