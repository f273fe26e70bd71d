/*
 * Client-side coloured spark that launches upward with a random sideways push, falls back under
 * gravity and animates through its sprites over 20 to 40 ticks. The colour comes from the
 * FireworkParticleEffect the particle was spawned with, and it is drawn at full brightness.
 */
package obvinix.powerbytes.registry.particle.custom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import obvinix.powerbytes.registry.particle.effect.FireworkParticleEffect;

public class FireworkParticle extends class_4003 {
    private final class_4002 spriteProvider;

    public FireworkParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double xd, double yd, double zd, Vector3f color) {
        super(clientWorld, x, y, z, xd, yd, zd);
        this.field_28786 = 0.95F;
        this.field_3847 = this.field_3840.method_39332(20, 40);
        this.field_17867 *= this.field_3840.method_39332(7, 10);
        // Alpha starts between 0.75 and just under 1.
        this.field_3841 = 0.75F + this.field_3840.method_43057() * 0.25F;
        this.field_3844 = 0.8F;
        // These assignments replace the velocity passed in. Vertical speed is 1 or 2, and each
        // horizontal component lies between -1 and 1 in steps of 0.01, so the dx, dy and dz given
        // to the factory are overwritten.
        this.field_3869 = this.field_3840.method_39332(1, 2);
        this.field_3852 = this.field_3840.method_39332(-100, 100) / 100d;
        this.field_3850 = this.field_3840.method_39332(-100, 100) / 100d;
        this.field_3862 = true;
        this.spriteProvider = spriteProvider;
        // The effect's vector components become the red, green and blue tint, in that order.
        this.field_3861 = color.x;
        this.field_3842 = color.y;
        this.field_3859 = color.z;
        this.method_18142(spriteProvider);
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Advances the sprite frame to match the new age each tick.
        this.method_18142(this.spriteProvider);
    }

    public int method_3068(float tint) {
        // Full brightness regardless of surrounding light
        return 15728880;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<FireworkParticleEffect> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        @Nullable
        public class_703 method_3090(FireworkParticleEffect parameters, class_638 world, double x, double y, double z, double dx, double dy, double dz) {
            return new FireworkParticle(world, x, y, z, this.spriteProvider, dx, dy, dz, parameters.getColor());
        }
    }
}
