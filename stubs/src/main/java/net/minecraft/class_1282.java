// Stand-in for the host (Minecraft DamageSource): a damage type with the direct source and the responsible attacker.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    private final class_6880<class_8110> type;
    @Nullable private final class_1297 source;
    @Nullable private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, @Nullable class_1297 source, @Nullable class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    @Nullable public class_1297 method_5529() { return attacker; }
    public String getName() { return type.comp_349().msgId(); }

    /** True when the type is the registry entry of that key (a direct, unregistered entry matches no key). */
    public boolean method_49708(class_5321<class_8110> key) { return type.matchesKey(key); }

    @Override public String toString() { return "DamageSource (" + getName() + ")"; }
}
