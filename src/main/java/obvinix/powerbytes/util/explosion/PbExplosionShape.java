/*
 * Strategies that turn an explosion's center and size into the set of block positions it removes.
 */
package obvinix.powerbytes.util.explosion;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_2338;

import obvinix.powerbytes.util.PbGeometry;

@FunctionalInterface
public interface PbExplosionShape {
    PbExplosionShape SPHERE = ctx -> PbGeometry.blockSphere(ctx.getPos(), ctx.getSize());
    /**
     * Keeps the sphere positions whose method_10264 is at least the center's method_10214. With a
     * center value of 64.5, a position at 64 is dropped and one at 65 is kept.
     */
    PbExplosionShape HALF_SPHERE = ctx -> PbGeometry.blockSphere(ctx.getPos(), ctx.getSize()).stream()
            .filter(pos -> pos.method_10264() >= ctx.getPos().method_10214()).collect(Collectors.toSet());

    Set<class_2338> createShape(PbExplosion explosion);

}
