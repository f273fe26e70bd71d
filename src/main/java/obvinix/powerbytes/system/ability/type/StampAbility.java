/*
 * Implements a held stamp ability. On start it picks a center ahead of the user, lets the subclass
 * fill a BuildMap of target block states, clips that map to a sphere of getStampSize, and stores
 * all per-use state in the ActiveContext custom data. Each tick places up to
 * getBlocksToBuildPerTick blocks, starting with those nearest the user, and records every replaced
 * block in a SaveMap; when the map is empty the stamp counts as built. The static ALL_STAMPS map
 * lets each tick check this stamp against other live stamps in the same world and cancel the
 * lower-level one. onStop restores the saved blocks and sets a cooldown.
 */
package obvinix.powerbytes.system.ability.type;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.registry.PbTags;
import obvinix.powerbytes.system.ability.ActiveContext;
import obvinix.powerbytes.system.blocksave.BlockSave;
import obvinix.powerbytes.system.lock.LockContext;
import obvinix.powerbytes.system.lock.LockSystem;
import obvinix.powerbytes.system.npc.PbNpcEntity;
import obvinix.powerbytes.util.PbGeometry;
import obvinix.powerbytes.util.PbUtils;

public abstract class StampAbility extends ActiveAbility {
    /**
     * Flag value passed to method_8652 both when placing stamp blocks and when restoring them, so
     * building and repairing change blocks the same way.
     */
    public static final int BLOCK_CHANGE_MODE = -2;
    /**
     * Shared by every StampAbility subclass and keyed by entity, so one entity has at most one
     * entry; onStart adds it and onStop removes it.
     */
    protected static final Map<class_1309, ActiveContext> ALL_STAMPS = new HashMap<>();

    protected StampAbility(class_2960 id) {
        super(id);
    }

    @Override
    public boolean shouldNpcStart(PbNpcEntity npc, @NotNull class_1309 target) {
        // An NPC starts only when method_6032 is at most half of method_6063 and the target is
        // within getStampSize minus 3; with a size of 10 that range is 7.
        if (npc.method_6032() <= npc.method_6063() / 2.0f) {
            return target.method_5739(npc) <= this.getStampSize() - 3;
        }

        return false;
    }

    @Override
    public boolean shouldNpcStop(PbNpcEntity npc, ActiveContext ctx) {
        // The NPC stops once getTargets finds no living entity inside the stamp area that it may
        // attack.
        return this.getTargets(ctx, class_1309.class).isEmpty();
    }

    @Override
    public final boolean isHoldAbility() {
        return true;
    }

    /**
     * Returning false makes the base start and stop skip their own locking; onStart locks the
     * entity with a velocity multiplier of 0, and onTick and onStop unlock only a lock that still
     * names this ability.
     */
    @Override
    public final boolean shouldApplyLockSystem() {
        return false;
    }

    @Override
    public final boolean canForceStop(class_1309 entity, ActiveContext ctx) {
        return true;
    }

    @Override
    public final void onStart(class_1309 entity, ActiveContext ctx) {
        // The center lies ahead of the user at getStampSize divided by 1.5, in double arithmetic;
        // a size of 12 puts it 8 blocks away.
        class_2338 center = class_2338.method_49638(entity.method_19538().method_1019(PbUtils.getDirectionStraight(entity).method_1021(this.getStampSize() / 1.5)));
        ctx.setCustomData("center", center);

        BuildMap buildMap = new BuildMap();
        // The map is stored before fillBuildMap runs, because helpers such as
        // fillBuildMapWithDefaultSphere read it back through getBuildMap(ctx).
        ctx.setCustomData("buildMap", buildMap);
        this.fillBuildMap(entity, ctx, buildMap);
        // Keeps only positions that method_19771 accepts within getStampSize of the center, so
        // whatever layout the subclass gives is clipped to the sphere.
        buildMap.keySet().removeIf(pos -> !pos.method_19771(center, this.getStampSize()));

        // These defaults must exist before any tick, because isBuilt, hasCollided and
        // getCurrentBuildRadius unbox them.
        ctx.setCustomData("stampBuilt", false);
        ctx.setCustomData("currentBuildRadius", 0);
        ctx.setCustomData("saveMap", new SaveMap());
        ctx.setCustomData("collided", false);

        StampAbility.ALL_STAMPS.put(entity, ctx);
        LockSystem.lockEntity(entity).setAbility(this).setVelocityMultiplier(0.0f);
        this.onStampStart(entity, ctx);
    }

    @Override
    public final void stopHolding(class_1309 entity) {
        ActiveContext ctx = this.contextMap.get(entity);
        if (ctx == null) return;
        // Releasing the hold cancels only while the stamp is still building; once it is built, the
        // stamp stays up.
        if (!this.isBuilt(ctx)) {
            ctx.setCanceled(true);
        }
    }

    @Override
    public final void onTick(class_1309 entity, ActiveContext ctx) {
        // The check is equality, so the cancel fires when the externally advanced counter hits
        // exactly 1200 (60 seconds at 20 ticks per second).
        if (ctx.getUsedTicks() == 1200) {
            ctx.setCanceled(true);
            return;
        }

        class_2338 center = this.getCenter(ctx);
        // The user leaving the stamp sphere ends it.
        if (!entity.method_24515().method_19771(center, this.getStampSize())) {
            ctx.setCanceled(true);
            return;
        }

        boolean shouldStopTick = false;
        for (ActiveContext otherCtx : StampAbility.ALL_STAMPS.values()) {
            if (otherCtx == ctx) continue;
            // Stamps in different worlds never meet, whatever their coordinates.
            if (otherCtx.getEntity().method_37908() != entity.method_37908()) continue;

            StampAbility otherStamp = (StampAbility) otherCtx.getAbility();
            class_2338 otherCenter = getCenter(otherCtx);
            // Two stamps overlap when either center lies within the other's size; with sizes 10
            // and 20 and centers 15 apart, the first center lies within 20 of the second, so they
            // collide.
            if (center.method_19771(otherCenter, otherStamp.getStampSize()) || otherCenter.method_19771(center, this.getStampSize())) {
                shouldStopTick = true;
                ctx.setCustomData("collided", true);
                otherCtx.setCustomData("collided", true);

                int maxLevel = Math.max(ctx.getStats().stampLevel, otherCtx.getStats().stampLevel);
                int minLevel = Math.min(ctx.getStats().stampLevel, otherCtx.getStats().stampLevel);

                // Levels within 90% of each other cancel both stamps: 9 against 10 gives 0.9, so
                // both end, while 8 against 10 gives 0.8, so only the level-8 stamp ends. If both
                // levels are 0, the ratio is NaN and the comparison fails, so the else branch
                // cancels this one.
                if ((float) minLevel / maxLevel >= 0.9f) {
                    ctx.setCanceled(true);
                    otherCtx.setCanceled(true);
                    this.repairBlocks(ctx);
                    otherStamp.repairBlocks(otherCtx);
                } else {
                    if (ctx.getStats().stampLevel == minLevel) {
                        ctx.setCanceled(true);
                        this.repairBlocks(ctx);
                    } else {
                        otherCtx.setCanceled(true);
                        otherStamp.repairBlocks(otherCtx);
                    }
                }
            }
        }
        // After any overlap this stamp skips the rest of the tick, even if it was not the one
        // canceled.
        if (shouldStopTick)
            return;

        // Living entities in the stamp area whose positions PbUtils.isSafePos rejects are
        // teleported to center.method_46558().
        this.getEntities(ctx, class_1309.class, pEntity -> !PbUtils.isSafePos(pEntity.method_24515(), pEntity.method_37908()))
                .forEach(pEntity -> PbUtils.teleport(pEntity, center.method_46558()));

        // built is read before onStampTick, so the hook sees the state from before this tick's
        // build step.
        boolean built = this.isBuilt(ctx);
        this.onStampTick(entity, ctx, built);

        if (!built) {
            BuildMap buildMap = this.getBuildMap(ctx);
            // An empty map means every position has been handled, so the stamp is marked built and
            // the user's lock is released only if it still names this ability, leaving other
            // abilities' locks alone.
            if (buildMap.isEmpty()) {
                ctx.setCustomData("stampBuilt", true);

                LockContext lock = LockSystem.getLock(entity);
                if (lock != null && lock.getAbility() == this) {
                    LockSystem.unlockEntity(entity);
                }

                return;
            }

            class_1937 world = entity.method_37908();
            SaveMap saveMap = this.getSaveMap(ctx);
            class_2338 entityPos = entity.method_24515();
            if (!center.method_19771(entityPos, this.getStampSize() * 2)) {
                ctx.setCanceled(true);
                return;
            }

            // counter is this tick's block budget; each pass takes the positions within
            // currentBuildRadius of the user, not of the center, and if there are none it widens
            // the radius by 1 for the next pass.
            int counter = this.getBlocksToBuildPerTick();
            while (counter > 0 && !buildMap.isEmpty()) {
                int currentBuildRadius = this.getCurrentBuildRadius(ctx);
                Set<class_2338> set = buildMap.keySet().stream()
                        .filter(pos -> pos.method_19771(entityPos, currentBuildRadius))
                        .collect(Collectors.toSet());

                if (set.isEmpty()) {
                    ctx.setCustomData("currentBuildRadius", currentBuildRadius + 1);
                }

                for (class_2338 pos : set) {
                    if (counter <= 0) {
                        break;
                    }

                    class_2680 currentState = world.method_8320(pos);
                    class_2680 state = buildMap.remove(pos);
                    // The budget drops even for blocks skipped below, so tagged blocks use up
                    // budget and leave the map without being saved or replaced.
                    --counter;

                    if (currentState.method_26164(PbTags.UNBREAKABLE)) {
                        continue;
                    }

                    class_2487 entityNbt = null;
                    // Block entity data is captured and the block entity is passed to method_8544
                    // before the new state is placed, so repairBlocks can rebuild it from the
                    // saved NBT.
                    class_2586 blockEntity = world.method_8321(pos);
                    if (blockEntity != null) {
                        entityNbt = blockEntity.method_38242(world.method_30349());
                        world.method_8544(pos);
                    }

                    saveMap.put(pos, new BlockSave(pos, currentState, entityNbt));
                    world.method_8652(pos, state, BLOCK_CHANGE_MODE);
                }
            }
        }
    }

    @Override
    public final void onStop(class_1309 entity, ActiveContext ctx) {
        // Both flags are read before repairing and deregistering, then passed on to the hook and
        // the cooldown.
        boolean built = this.isBuilt(ctx);
        boolean collided = this.hasCollided(ctx);
        this.repairBlocks(ctx);
        StampAbility.ALL_STAMPS.remove(entity);

        this.onStampStop(entity, ctx, built, collided);
        this.applyCooldown(entity, ctx, built, collided);

        LockContext lock = LockSystem.getLock(entity);
        if (lock != null && lock.getAbility() == this) {
            LockSystem.unlockEntity(entity);
        }
    }

    public void applyCooldown(class_1309 entity, ActiveContext ctx, boolean built, boolean collided) {
        this.setCooldownSeconds(entity, this.getCooldownSeconds(entity, ctx, built, collided));
    }

    public double getCooldownSeconds(class_1309 entity, ActiveContext ctx, boolean built, boolean collided) {
        // Stopping before the stamp is built, with no collision, costs 1 second; a built or
        // collided stamp costs 60.
        return (!built && !collided) ? 1.0 : 60.0;
    }

    /**
     * Writes back every saved state with the same flag and rebuilds any saved block entity from
     * its NBT. It then lifts living entities whose positions PbUtils.isSafePos rejects to the
     * height method_8624 gives for field_13203 at their x and z. The SaveMap is not cleared.
     */
    public void repairBlocks(ActiveContext ctx) {
        class_1937 world = ctx.getEntity().method_37908();
        SaveMap saveMap = this.getSaveMap(ctx);
        saveMap.forEach((pos, save) -> {
            class_2487 entityNbt = save.entityNbt();
            class_2680 state = save.state();
            world.method_8652(pos, state, StampAbility.BLOCK_CHANGE_MODE);

            if (entityNbt != null) {
                class_2586 blockEntity = class_2586.method_11005(pos, state, entityNbt, world.method_30349());
                if (blockEntity != null) {
                    world.method_8438(blockEntity);
                }
            }
        });

        this.getEntities(ctx, class_1309.class, pEntity -> !PbUtils.isSafePos(pEntity.method_24515(), pEntity.method_37908()))
                .forEach(pEntity -> {
                    class_2338 entityPos = pEntity.method_24515();
                    int topY = pEntity.method_37908().method_8624(class_2902.class_2903.field_13203, entityPos.method_10263(), entityPos.method_10260());
                    PbUtils.teleport(pEntity, new class_243(pEntity.method_23317(), topY, pEntity.method_23321()));
                });
    }

    public void onStampStart(class_1309 entity, ActiveContext ctx) {

    }

    public void onStampTick(class_1309 entity, ActiveContext ctx, boolean built) {

    }

    public void onStampStop(class_1309 entity, ActiveContext ctx, boolean built, boolean collided) {

    }

    /**
     * The stamp is available for any stats.
     */
    @Override
    public boolean isAvailableFor(PbStats stats) {
        return true;
    }

    /**
     * Returns the maximum number of blocks that can be built per tick.
     *
     * @return The maximum number of blocks to build per tick
     */
    public int getBlocksToBuildPerTick() {
        // Each placed or skipped position uses one unit of this budget.
        return 1000;
    }

    /**
     * These read the values seeded in onStart; on a context without them the unboxing throws a
     * NullPointerException.
     */
    public final boolean isBuilt(ActiveContext ctx) {
        return ctx.getCustomData("stampBuilt", Boolean.class);
    }

    public final boolean hasCollided(ActiveContext ctx) {
        return ctx.getCustomData("collided", Boolean.class);
    }

    public final int getCurrentBuildRadius(ActiveContext ctx) {
        return ctx.getCustomData("currentBuildRadius", Integer.class);
    }

    public final BuildMap getBuildMap(ActiveContext ctx) {
        return (BuildMap) ctx.getCustomData("buildMap");
    }

    public final SaveMap getSaveMap(ActiveContext ctx) {
        return (SaveMap) ctx.getCustomData("saveMap");
    }

    public final class_2338 getCenter(ActiveContext ctx) {
        return (class_2338) ctx.getCustomData("center");
    }

    /**
     * Queries a box around the center grown by getStampSize on every side; when spherical, the
     * predicate also drops entities whose block position is farther than the size, which excludes
     * the box corners.
     */
    public <T extends class_1297> Collection<T> getEntities(ActiveContext ctx, Class<T> entityClass, Predicate<T> predicate) {
        class_1309 entity = ctx.getEntity();
        class_2338 center = this.getCenter(ctx);
        int size = this.getStampSize();

        if (this.isSpherical()) {
            predicate = predicate.and(pEntity -> pEntity.method_24515().method_19771(center, size));
        }

        return entity.method_37908().method_8390(entityClass, new class_238(center).method_1014(size), predicate);
    }

    public <T extends class_1297> Collection<T> getTargets(ActiveContext ctx, Class<T> entityClass) {
        class_1309 entity = ctx.getEntity();
        // Narrows the area query to entities that PbUtils.canAttack allows the user to hit.
        return this.getEntities(ctx, entityClass, target -> PbUtils.canAttack(entity, target));
    }

    /**
     * This size sets the center offset, the build clip, the collision range, the entity queries
     * and the NPC start range.
     */
    public abstract int getStampSize();

    /**
     * This affects only getEntities; onStart clips the build map to a sphere either way.
     */
    public boolean isSpherical() {
        return true;
    }

    /**
     * Called from onStart after the center and an empty BuildMap are stored; positions outside the
     * stamp sphere are removed afterwards.
     */
    public abstract void fillBuildMap(class_1309 entity, ActiveContext ctx, BuildMap buildMap);

    /**
     * Later puts overwrite earlier ones: the solid sphere gets class_2246.field_10124, the hollow
     * shell gets state, and then every sphere position with y below the shifted center's y gets
     * state, which leaves a shell with a filled lower part.
     */
    public void fillBuildMapWithDefaultSphere(ActiveContext ctx, class_2680 state) {
        BuildMap map = this.getBuildMap(ctx);
        class_243 center = this.getCenter(ctx).method_46558().method_1023(0.0, 0.5, 0.0);
        int size = this.getStampSize();
        PbGeometry.blockSphere(center, size).forEach(pos -> map.put(pos, class_2246.field_10124.method_9564()));
        PbGeometry.hollowBlockSphere(center, size).forEach(pos -> map.put(pos, state));
        PbGeometry.blockSphere(center, size).stream().filter(pos -> pos.method_10264() < center.method_10214()).forEach(pos -> map.put(pos, state));
    }

    @Override
    public class_2960 getAbilityIconId() {
        // Uses one fixed icon for all stamps instead of the id-prefixed path from Ability.
        return PowerBytes.id("ability/stamp_icon");
    }

    /**
     * Target state for each position; entries are removed as they are handled, so an empty map
     * means the build is done.
     */
    public static class BuildMap extends HashMap<class_2338, class_2680> {
    }

    /**
     * Original state and block entity data for each changed position, replayed by repairBlocks.
     */
    public static class SaveMap extends HashMap<class_2338, BlockSave> {
    }
}
