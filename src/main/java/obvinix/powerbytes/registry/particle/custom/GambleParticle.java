/*
 * Client-side particle with one random sprite that lives 10 to 20 ticks while its opacity and size
 * decay geometrically each tick.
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

public class GambleParticle extends class_4003 {

    public GambleParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double xd, double yd, double zd) {
        super(clientWorld, x, y, z, xd, yd, zd);
        this.field_28786 = 0.9F;
        this.field_3847 = this.field_3840.method_39332(10, 20);
        // Size is multiplied by the integer 4 or 5.
        this.field_17867 *= this.field_3840.method_39332(4, 5);
        this.field_3862 = true;
        // The sprite is chosen once here and never changed in tick.
        this.method_18140(spriteProvider);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Both values shrink by 2.5% per tick, so after 20 ticks they are about 0.6 of their
        // start. Alpha starts from whatever the base class set, because the constructor leaves it
        // alone.
        this.field_3841 *= .975f;
        this.field_17867 *= .975f;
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
            return new GambleParticle(world, x, y, z, this.spriteProvider, dx, dy, dz);
        }
    }
}
