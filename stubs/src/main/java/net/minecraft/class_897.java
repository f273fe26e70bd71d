// Stand-in for the host (EntityRenderer): turns an entity into a render state and draws from it.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected float shadowRadius;

    protected class_897(class_5617.class_5618 context) {}

    public abstract S method_55269(); // createRenderState

    /** Glue (updateRenderState): copies what a frame needs from the entity. */
    public void updateRenderState(T entity, S state, float tickDelta) {
        // Current position, not interpolated by tickDelta as in the game.
        state.x = entity.method_23317();
        state.y = entity.method_23318();
        state.z = entity.method_23321();
        state.age = entity.age + tickDelta;
        state.width = entity.method_17681();
        state.height = entity.method_17682();
        state.standingEyeHeight = entity.getStandingEyeHeight();
        state.displayName = entity.getName();
    }

    /** Glue (getAndUpdateRenderState). */
    public final S getAndUpdateRenderState(T entity, float tickDelta) {
        S state = method_55269();
        updateRenderState(entity, state, tickDelta);
        return state;
    }

    /** Glue: the texture this renderer draws the entity with; null for renderers without one. */
    public class_2960 getTextureFor(T entity) { return null; }
}
