// Stand-in for the host (Minecraft StatusEffects): the effects the mod gives, with the game's modifiers.
package net.minecraft;

/**
 * Only eight of the game's status effects exist in this stub, each as a field here.
 */
public class class_1294 {
    public static final class_6880<class_1291> field_5904 = of(new class_1291("speed", 0x33EBFF)     // SPEED
            .addAttributeModifier(class_5134.field_23719, class_2960.method_60656("effect.speed"), 0.2, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5909 = of(new class_1291("slowness", 0x8BAFE0)  // SLOWNESS
            .addAttributeModifier(class_5134.field_23719, class_2960.method_60656("effect.slowness"), -0.15, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5910 = of(new class_1291("strength", 0xFFC700)  // STRENGTH
            .addAttributeModifier(class_5134.field_23721, class_2960.method_60656("effect.strength"), 3.0, class_1322.class_1323.field_6328));
    public static final class_6880<class_1291> field_5911 = of(new class_1291("weakness", 0x484D48)  // WEAKNESS
            .addAttributeModifier(class_5134.field_23721, class_2960.method_60656("effect.weakness"), -4.0, class_1322.class_1323.field_6328));
    /**
     * Jump boost here has no attribute modifier and no effect on jumping, while in the game it
     * also raises jump height.
     */
    public static final class_6880<class_1291> field_5913 = of(new class_1291("jump_boost", 0xFDFF84));  // JUMP_BOOST (raises the safe fall distance)
    public static final class_6880<class_1291> field_5919 = of(new class_1291("blindness", 0x1F1F23));   // BLINDNESS
    public static final class_6880<class_1291> field_5907 = of(new class_1291("resistance", 0x9146F0));  // RESISTANCE (20% less damage per level)
    public static final class_6880<class_1291> field_5924 = of(new class_1291("regeneration", 0xCD5CAB) { // REGENERATION
        @Override public boolean canApplyUpdateEffect(int duration, int amplifier) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }

        @Override public void applyUpdateEffect(class_1309 entity, int amplifier) {
            if (entity.method_6032() < entity.method_6063()) entity.heal(1.0F);
        }
    });

    /** Registered in Registries.STATUS_EFFECT as minecraft:<name>; the field holds its registry reference. */
    private static class_6880<class_1291> of(class_1291 effect) {
        class_2378.method_10230(class_7923.STATUS_EFFECT, class_2960.method_60656(effect.toString()), effect);
        return class_7923.STATUS_EFFECT.getEntry(effect);
    }
}
