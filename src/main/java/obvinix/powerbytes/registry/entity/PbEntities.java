/*
 * Registers the mod's NPC entity types under the mod's namespace, each with NPC default attributes
 * and the same group and size. Calling the empty register() loads the class so the static fields
 * register their types. registerClient() binds each type to its renderer and has to run after
 * those fields exist.
 */
package obvinix.powerbytes.registry.entity;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.registry.entity.custom.npc.AdamEntity;
import obvinix.powerbytes.registry.entity.custom.npc.JohnEntity;
import obvinix.powerbytes.registry.entity.custom.npc.LuckyEntity;
import obvinix.powerbytes.system.npc.PbNpcEntity;

public class PbEntities {
    public static final class_1299<JohnEntity> JOHN = ofNpc("john", JohnEntity::new);
    public static final class_1299<LuckyEntity> LUCKY = ofNpc("lucky", LuckyEntity::new);
    public static final class_1299<AdamEntity> ADAM = ofNpc("adam", AdamEntity::new);

    public static void register() {}

    /**
     * Renderers are tied to the client side, so they are registered apart from the types.
     */
    public static void registerClient() {
        EntityRendererRegistry.register(JOHN, JohnEntity.Renderer::new);
        EntityRendererRegistry.register(LUCKY, LuckyEntity.Renderer::new);
        EntityRendererRegistry.register(ADAM, AdamEntity.Renderer::new);
    }

    /**
     * Builds the type with its factory, group and hitbox, gives it the mod-namespaced registry
     * key, and registers it under the same id.
     */
    private static <T extends class_1297> class_1299<T> of(String id, class_1299.class_4049<T> factory, class_1311 group, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, PowerBytes.id(id), class_1299.class_1300.method_5903(factory, group).method_17687(width, height).method_5905(key(id)));
    }

    private static <T extends PbNpcEntity> class_1299<T> ofNpc(String id, class_1299.class_4049<T> factory) {
        // Every NPC uses a 0.6 wide, 1.8 tall hitbox.
        class_1299<T> type = of(id, factory, class_1311.field_6302, 0.6F, 1.8F);
        // Default attributes are registered for each type as it is created, so every NPC gets the
        // same base attributes.
        FabricDefaultAttributeRegistry.register(type, PbNpcEntity.createNpcAttributes());
        return type;
    }

    private static class_5321<class_1299<?>> key(String id) {
        return class_5321.method_29179(class_7924.field_41266, PowerBytes.id(id));
    }
}
