package obvinix.powerbytes.system.npc;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_922;

/**
 * Draws an NPC with the player model and the texture its class gives.
 */
public abstract class PbNpcRenderer<T extends PbNpcEntity> extends class_922<T, PbNpcRenderState, PbNpcModel> {
    protected PbNpcRenderer(class_5617.class_5618 context, PbNpcModel model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    public abstract class_2960 createTexture(PbNpcRenderState state);

    @Override
    public PbNpcRenderState method_55269() {
        return new PbNpcRenderState();
    }

    /**
     * The texture id (powerbytes:john) stands for the file powerbytes:textures/entity/john.png.
     */
    @Override
    public class_2960 method_3885(PbNpcRenderState state) {
        return createTexture(state).method_45138("textures/entity/").method_48331(".png");
    }
}
