/*
 * Client-side puff particle that drifts upward, then shrinks and fades to nothing over a lifetime
 * of 20 to 40 ticks. Its factory builds one particle per spawn, using the sprite provider supplied
 * at registration.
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

public class CloudParticle extends class_4003 {
    /**
     * Starting size and opacity are kept because each tick rescales from them rather than from the
     * current values.
     */
    private final float originalScale;
    private final float originalAlpha;

    public CloudParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double xd, double yd, double zd) {
        super(clientWorld, x, y, z, xd, yd, zd);
        this.field_28786 = 0.95F;
        this.field_3847 = this.field_3840.method_39332(20, 40);
        // The random factor is the integer 4 or 5, so the base size is multiplied by one of
        // exactly two values.
        this.field_17867 *= this.field_3840.method_39332(4, 5);
        this.originalScale = this.field_17867;
        this.field_3841 = 0.5F + this.field_3840.method_43057() * 0.25F;
        this.originalAlpha = this.field_3841;
        // Negative gravity makes the particle rise.
        this.field_3844 = -0.1F;
        this.field_3862 = true;
        // Picks one random sprite for the whole life; tick never changes it.
        this.method_18140(spriteProvider);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Shrink and fade out linearly over the particle's lifetime
        float agingProgress = 1.0F - (float)this.field_3866 / this.field_3847;
        // For example, with a lifetime of 30 at age 15, both scale and alpha are half their
        // starting values.
        this.field_17867 = this.originalScale * agingProgress;
        this.field_3841 = this.originalAlpha * agingProgress;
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
            return new CloudParticle(world, x, y, z, this.spriteProvider, dx, dy, dz);
        }
    }
}
