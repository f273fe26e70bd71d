// Stand-in for the host (Minecraft RevengeGoal): targets the entity that last attacked the mob.
package net.minecraft;

public class class_1399 extends class_1405 {
    private final Class<?>[] noRevengeTypes;
    private int lastAttackedTime;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob);
        this.noRevengeTypes = noRevengeTypes;
    }

    @Override
    public boolean canStart() {
        class_1309 attacker = mob.getAttacker();
        if (attacker == null || mob.getLastAttackedTime() == lastAttackedTime || !canTrack(attacker)) return false;
        for (Class<?> type : noRevengeTypes) if (type.isInstance(attacker)) return false;
        target = attacker;
        return true;
    }

    /**
     * Lacks the game's optional alert to nearby mobs of the same kind.
     */
    @Override
    public void start() {
        lastAttackedTime = mob.getLastAttackedTime();
        super.start();
    }
}
