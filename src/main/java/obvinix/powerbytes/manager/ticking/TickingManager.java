/*
 * Runs every registered Ticking at the end of each server tick, once register has hooked the tick
 * event. The shared static set is filled by spawnTicking; on each pass a canceled entry gets
 * onDestroy and is dropped, and any other entry gets onTick, then tickMovement, then its tick
 * counter is raised by one.
 */
package obvinix.powerbytes.manager.ticking;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

import obvinix.powerbytes.system.ticking.Ticking;

public class TickingManager {
	private static final Set<Ticking> tickings = new HashSet<>();

	public static void register() {
		ServerTickEvents.END_SERVER_TICK.register(TickingManager::onEndServerTick);
	}

	private static void onEndServerTick(MinecraftServer server) {
		// create a copy to avoid concurrent modification exception
		for (Ticking ticking : new HashSet<>(tickings)) {
			if (ticking.isCanceled()) {
				ticking.onDestroy();
				tickings.remove(ticking);
				continue;
			}

			ticking.onTick();
			ticking.tickMovement();
			ticking.setCurrentTick(ticking.getCurrentTick() + 1);
		}
	}

	/**
	 * The new entry is first ticked on the next end-of-tick pass, since the loop works on a copy;
	 * the set holds it only once, but onSpawn runs on every call.
	 */
	public static void spawnTicking(Ticking ticking) {
		tickings.add(ticking);
		ticking.onSpawn();
	}
}
