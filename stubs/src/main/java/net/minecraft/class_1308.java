// Stand-in for the host (Minecraft MobEntity): goals and target selectors, a target, mobTick.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1308 extends class_1309 implements class_8152 {
    public final class_1355 field_6201 = new class_1355();   // goalSelector
    public final class_1355 field_6185 = new class_1355();   // targetSelector
    @Nullable private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    /** Living attributes plus FOLLOW_RANGE 16 and ATTACK_DAMAGE. */
    public static class_5132.class_5133 method_26828() {
        return method_26827().method_26868(class_5134.field_23717, 16.0).method_26867(class_5134.field_23721);
    }

    /** initGoals: subclasses add their goals here (called from the constructor). */
    protected void method_5959() {}

    /** mobTick: runs every server tick after the goals. */
    protected void method_5958(class_3218 world) {}

    @Override @Nullable public class_1309 method_5968() { return target; }
    public void method_5980(@Nullable class_1309 target) { this.target = target; }

    @Override
    public void tick() {
        if (world instanceof class_3218 serverWorld && !isDead() && !isRemoved()) {
            field_6185.tick();
            field_6201.tick();
            method_5958(serverWorld);
        }
        super.tick();
    }
}
