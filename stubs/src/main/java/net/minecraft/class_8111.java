// Stand-in for the host (Minecraft DamageTypes): the damage type keys, and the registry that holds them.
package net.minecraft;

import java.util.List;

public class class_8111 {
    public static final class_5321<class_8110> field_42345 = of("fall");          // FALL
    public static final class_5321<class_8110> field_42331 = of("explosion");     // EXPLOSION
    public static final class_5321<class_8110> field_42360 = of("mob_attack");    // MOB_ATTACK
    public static final class_5321<class_8110> GENERIC = of("generic");
    public static final class_5321<class_8110> PLAYER_ATTACK = of("player_attack");
    public static final List<class_5321<class_8110>> ALL = List.of(field_42345, field_42331, field_42360, GENERIC, PLAYER_ATTACK);

    private static class_5321<class_8110> of(String name) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(name));
    }

    private static class_5455.class_6890 defaultManager;

    /** A registry manager with a fresh damage type registry (the static registries are reachable through it too). */
    public static class_5455.class_6890 createRegistryManager() { return class_5455.of(List.of(createRegistry())); }

    /** The manager a world without a server (the client's) uses. */
    public static synchronized class_5455.class_6890 defaultRegistryManager() {
        if (defaultManager == null) defaultManager = createRegistryManager();
        return defaultManager;
    }

    /** A damage type registry holding every key above (msgId as the game names them). */
    public static class_2370<class_8110> createRegistry() {
        class_2370<class_8110> registry = new class_2370<>(class_7924.field_42534);
        for (class_5321<class_8110> key : ALL) {
            String path = key.method_29177().method_12832();
            String msgId = switch (path) {
                case "mob_attack" -> "mob";
                case "player_attack" -> "player";
                case "explosion" -> "explosion";
                default -> path;
            };
            registry.add(key, new class_8110(msgId, path.equals("fall") ? 0.0F : 0.1F));
        }
        return registry;
    }
}
