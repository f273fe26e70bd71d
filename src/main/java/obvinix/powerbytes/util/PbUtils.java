/*
 * Entity helpers for abilities. They decide whether one entity may hit another and find facing
 * directions, where an NPC with a target faces that target and others use their own look or yaw.
 * They also produce random offsets, the body midpoint, a hand swing, a teleport within or across
 * worlds, and a two-block clearance check.
 */
package obvinix.powerbytes.util;

import java.util.HashSet;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

import obvinix.powerbytes.system.lock.LockSystem;
import obvinix.powerbytes.system.npc.PbNpcEntity;

public class PbUtils {
    public static boolean canAttack(class_1297 attacker, class_1297 target) {
        // An entity can never target itself, and non-living targets are always attackable.
        if (attacker == target) return false;
        if (target instanceof class_1309 livingTarget) {
            if (!livingTarget.method_33190()) return false;
            // A living target must pass method_33190 and must not hold a lock marked invincible.
            return !LockSystem.isLocked(livingTarget) || !LockSystem.getLock(livingTarget).isInvincible();
        }
        return true;
    }

    public static Predicate<class_1297> canAttack(class_1297 attacker) {
        return target -> canAttack(attacker, target);
    }

    public static class_243 getDirection(class_1297 entity) {
        // An NPC with a target aims at it, using the unit vector from the NPC's position to the
        // target's.
        if (entity instanceof PbNpcEntity npc && npc.method_5968() != null)
            return npc.method_5968().method_19538().method_1020(npc.method_19538()).method_1029();
        return entity.method_5663();
    }

    public static class_243 getDirectionStraight(class_1309 entity) {
        if (entity instanceof PbNpcEntity npc && npc.method_5968() != null) {
            // Y is zeroed on both positions, so the result stays horizontal even when the target
            // is higher or lower.
            class_243 npcVec = npc.method_19538().method_18805(1, 0, 1);
            class_243 targetVec = npc.method_5968().method_19538().method_18805(1, 0, 1);

            return targetVec.method_1020(npcVec).method_1029();
        }

        final float radiansPerDegree = 0.017453292F;
        // Uses only yaw and ignores pitch. For yaw 0 the angle is 270°, so x = cos 270° = 0 and z
        // = -sin 270° = 1, pointing toward +z.
        float yaw = 270 - entity.method_36454();
        float z = -class_3532.method_15374(yaw * radiansPerDegree);
        float x = class_3532.method_15362(yaw * radiansPerDegree);

        return new class_243(x, 0, z).method_1029();
    }

    public static class_243 triangleOffset(float power) {
        class_5819 random = class_5819.method_43047();
        float x = random.method_62816(0, power);
        float y = random.method_62816(0, power);
        float z = random.method_62816(0, power);

        return new class_243(x, y, z);
    }

    public static class_243 getMiddle(class_1297 entity) {
        // The position is raised by half of method_17682, giving the vertical middle.
        return entity.method_19538().method_1031(0, entity.method_17682() / 2.0f, 0);
    }

    public static void swingHand(class_1309 entity) {
        entity.method_23667(entity.method_6058(), true);
    }

    public static void teleport(class_1297 entity, class_1937 world, class_243 pos) {
        // The cast requires a server-side world; any other world throws ClassCastException. An
        // empty flag set is passed, and the entity's current yaw and pitch are kept so its facing
        // does not change.
        entity.method_48105((class_3218) world, pos.method_10216(), pos.method_10214(), pos.method_10215(), new HashSet<>(), entity.method_36454(), entity.method_36455(), true);
    }

    public static void teleport(class_1297 entity, class_243 pos) {
        teleport(entity, entity.method_37908(), pos);
    }

    public static boolean isSafePos(class_2338 pos, class_1922 view) {
        // Both pos and its neighbour from method_10084 must fail the method_51366 check.
        return !view.method_8320(pos).method_51366() && !view.method_8320(pos.method_10084()).method_51366();
    }
}
