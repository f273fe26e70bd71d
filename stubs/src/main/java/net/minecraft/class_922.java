// Stand-in for the host (LivingEntityRenderer): draws a living entity with a model and a texture chosen from its render state.
package net.minecraft;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> {
    protected M field_4737; // model

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.shadowRadius = shadowRadius;
    }

    public abstract class_2960 method_3885(S state); // getTexture

    @Override
    public void updateRenderState(T entity, S state, float tickDelta) {
        super.updateRenderState(entity, state, tickDelta);
        state.bodyYaw = entity.method_36454();
        state.yawDegrees = 0.0F; // head turned with the body
        state.pitch = entity.method_36455();
        // Always false here; the game reads the entity's invisibility.
        state.invisible = false;
    }

    /** Poses the model from the state and gives the texture it is drawn with. */
    @Override
    public class_2960 getTextureFor(T entity) {
        S state = getAndUpdateRenderState(entity, 1.0F);
        field_4737.method_2819(state);
        return method_3885(state);
    }
}
