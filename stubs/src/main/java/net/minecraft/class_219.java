// Stand-in for the host (Minecraft RandomChanceLootCondition): passes with the given chance.
package net.minecraft;

public record class_219(class_5658 chance) implements class_5341 {
    public static class_5341.class_210 method_932(float chance) {
        return () -> new class_219(class_44.method_32448(chance));
    }

    @Override
    public boolean test(class_5819 random) {
        return random.method_43057() < chance.nextFloat(random);
    }
}
