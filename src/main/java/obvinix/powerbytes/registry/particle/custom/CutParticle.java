/*
 * Client-side slash particle that lives 4 to 6 ticks and steps through its sprite set as it ages,
 * which gives a short animation. The factory passes in the sprite provider from registration.
 */
package obvinix.powerbytes.registry.particle.custom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;

public class CutParticle extends class_4003 {
    /**
     * Kept so that tick can choose the frame for the current age.
     */
    private final class_4002 spriteProvider;

    public CutParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double xd, double yd, double zd) {
        super(clientWorld, x, y, z, xd, yd, zd);
        // Velocity is cut to a tenth each tick, so the particle nearly stops after moving once.
        this.field_28786 = 0.1F;
        this.field_3847 = this.field_3840.method_39332(4, 6);
        // The scale multiplier is the integer 5, 6 or 7.
        this.field_17867 *= this.field_3840.method_39332(5, 7);
        this.field_3841 = 0.5F + this.field_3840.method_43057() * 0.25F;
        this.spriteProvider = spriteProvider;
        // Sets the first frame at construction, and tick repeats this so the frame tracks age.
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        this.method_18142(this.spriteProvider);
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        @Nullable
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double dx, double dy, double dz) {
            return new CutParticle(world, x, y, z, this.spriteProvider, dx, dy, dz);
        }
    }
}
