/*
 * Client-side leaf particle that falls under gravity with slowly damped motion for 20 to 40 ticks,
 * showing one randomly chosen sprite throughout. Unlike the cloud and gamble particles, it has no
 * tick override, so its size and opacity stay fixed until it expires.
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

public class LeafParticle extends class_4003 {

    public LeafParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double xd, double yd, double zd) {
        super(clientWorld, x, y, z, xd, yd, zd);
        // Keeps 95% of its velocity each tick, so its drift fades gradually.
        this.field_28786 = 0.95F;
        this.field_3847 = this.field_3840.method_39332(20, 40);
        // Size is multiplied by the integer 3 or 4.
        this.field_17867 *= this.field_3840.method_39332(3, 4);
        this.field_3844 = 0.8F;
        this.field_3862 = true;
        this.method_18140(spriteProvider);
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
            return new LeafParticle(world, x, y, z, this.spriteProvider, dx, dy, dz);
        }
    }
}
