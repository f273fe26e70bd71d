/*
 * Clears blocks and damages entities around a world position. Setters return the same instance, so
 * callers chain create, the setters and explode. explode asks the PbExplosionShape for block
 * positions, which the shape derives from pos and size through the getters. It removes those
 * blocks and then damages each selected target through PbDamager. A noHitSet shared across
 * explosions can limit each target to one hit.
 */
package obvinix.powerbytes.util.explosion;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_8111;

import obvinix.powerbytes.registry.PbTags;
import obvinix.powerbytes.util.PbUtils;
import obvinix.powerbytes.util.helper.PbDamager;

public class PbExplosion {

    // Essential
    private final class_1937 world;
    private class_243 pos;
    private float damage;
    /**
     * damage and size both start at 0. size is the shape's radius input and also how far the
     * target search box is widened.
     */
    private double size;

    public static PbExplosion create(class_1937 world, class_243 pos) {
        return new PbExplosion(world, pos);
    }

    // Optional
    private PbExplosionShape shape = PbExplosionShape.SPHERE;
    private class_1309 entity;
    private Set<class_1297> noHitSet;
    private boolean addToHitSet;

    protected PbExplosion(class_1937 world, class_243 pos) {
        this.world = world;
        this.pos = pos;
    }

    public class_1937 getWorld() {
        return world;
    }

    public class_243 getPos() {
        return pos;
    }

    public float getDamage() {
        return damage;
    }

    public double getSize() {
        return size;
    }

    public PbExplosionShape getShape() {
        return shape;
    }

    public class_1309 getEntity() {
        return entity;
    }

    public Set<class_1297> getNoHitSet() {
        return noHitSet;
    }

    public boolean isAddToHitSet() {
        return addToHitSet;
    }

    public PbExplosion setPos(class_243 pos) {
        this.pos = pos;
        return this;
    }

    public PbExplosion setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    public PbExplosion setSize(double size) {
        this.size = size;
        return this;
    }

    public PbExplosion setEntity(class_1309 entity) {
        this.entity = entity;
        return this;
    }

    public PbExplosion setShape(PbExplosionShape shape) {
        this.shape = shape;
        return this;
    }

    public PbExplosion setNoHitSet(Set<class_1297> noHitSet) {
        this.noHitSet = noHitSet;
        return this;
    }

    public PbExplosion setAddToHitSet(boolean addToHitSet) {
        this.addToHitSet = addToHitSet;
        return this;
    }

    public boolean shouldTarget(class_1297 target) {
        if (entity == null) {
            return true;
        }
        return PbUtils.canAttack(entity, target);
    }

    public PbExplosion explode() {
        Set<class_2338> blocks = shape.createShape(this);
        // Targets are gathered before any block changes, from a box at pos widened via
        // method_1014(size). Only those that pass shouldTarget are kept, and shouldTarget accepts
        // every target when entity is null.
        List<class_1309> entities = world.method_8390(class_1309.class, new class_238(pos, pos).method_1014(size), this::shouldTarget);
        // pos here is the lambda's block position from the shape, which shadows the center field.
        blocks.forEach(pos -> {
            class_2680 state = world.method_8320(pos);
            class_2586 blockEntity = world.method_8321(pos);
            if (state.method_26164(PbTags.UNBREAKABLE)) {
                return;
            }
            // Blocks in PbTags.UNBREAKABLE are skipped. Other blocks without a block entity are
            // replaced via method_8652 with flag 2, while those with one go through method_22352
            // with true.
            if (blockEntity == null) {
                world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
            } else {
                world.method_22352(pos, true);
            }
        });
        entities.forEach(target -> {
            // With addToHitSet, a target is recorded on its first hit, so two overlapping
            // explosions sharing one set damage it only once. Without addToHitSet the set only
            // filters.
            if (noHitSet != null) {
                if (noHitSet.contains(target)) {
                    return;
                }
                if (addToHitSet) {
                    noHitSet.add(target);
                }
            }
            var pbDamager = PbDamager.create(target, class_8111.field_42331, damage);
            if (entity != null) {
                pbDamager.setAttacker(entity);
            }
            pbDamager.deal();
        });
        return this;
    }
}
