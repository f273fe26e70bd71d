/*
 * Base class for the mod's screens, holding the shared background texture id and a helper that
 * draws it centred within the field_22789 by field_22790 area.
 */
package obvinix.powerbytes.ui.api;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

import obvinix.powerbytes.PowerBytes;

public abstract class PbScreen extends class_437 {
    public static final class_2960 MENU_BACKGROUND = PowerBytes.id("menu_background");

    protected PbScreen() {
        super(class_2561.method_43473());
    }

    public void drawCenteredBackground(class_332 ctx, int bWidth, int bHeight) {
        // Half the box size is taken from half the screen size, so a 250 by 150 box on a 400 by
        // 300 area starts at (75, 75).
        ctx.method_52706(class_1921::method_62277, MENU_BACKGROUND, field_22789 / 2 - bWidth / 2, field_22790 / 2 - bHeight / 2, bWidth, bHeight);
    }
}
