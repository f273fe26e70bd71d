// Stand-in for the host (Particle): a client-side particle that ages, falls, moves with block collision and dies at maxAge.
package net.minecraft;

public abstract class class_703 {
    private static final double MAX_SQUARED_COLLISION_CHECK_DISTANCE = 100.0 * 100.0;

    protected final class_638 world;
    public double x, y, z;
    protected double lastX, lastY, lastZ;
    protected double field_3852, field_3869, field_3850; // velocityX, velocityY, velocityZ
    protected boolean onGround;
    protected boolean field_3862 = true; // collidesWithWorld
    protected boolean dead, stopped;
    protected float spacingXZ = 0.2F, spacingY = 0.2F;
    protected final class_5819 field_3840 = class_5819.method_43047(); // random
    protected int field_3866; // age
    protected int field_3847; // maxAge
    protected float field_3844; // gravityStrength
    protected float field_3861 = 1.0F, field_3842 = 1.0F, field_3859 = 1.0F; // red, green, blue
    protected float field_3841 = 1.0F; // alpha
    protected float field_28786 = 0.98F; // velocityMultiplier

    protected class_703(class_638 world, double x, double y, double z) {
        this.world = world;
        setPos(x, y, z);
        lastX = x; lastY = y; lastZ = z;
        field_3847 = (int) (4.0F / (field_3840.method_43057() * 0.9F + 0.1F));
    }

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        // Spawn velocity gets a random spread, then is rescaled to a small speed with a slight lift, as in the game.
        field_3852 = vx + (field_3840.nextDouble() * 2.0 - 1.0) * 0.4F;
        field_3869 = vy + (field_3840.nextDouble() * 2.0 - 1.0) * 0.4F;
        field_3850 = vz + (field_3840.nextDouble() * 2.0 - 1.0) * 0.4F;
        double speed = (field_3840.nextDouble() + field_3840.nextDouble() + 1.0) * 0.15F;
        double len = Math.sqrt(field_3852 * field_3852 + field_3869 * field_3869 + field_3850 * field_3850);
        field_3852 = field_3852 / len * speed * 0.4F;
        field_3869 = field_3869 / len * speed * 0.4F + 0.1F;
        field_3850 = field_3850 / len * speed * 0.4F;
    }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getVelocityX() { return field_3852; }
    public double getVelocityY() { return field_3869; }
    public int getMaxAge() { return field_3847; }
    public float getAlpha() { return field_3841; }
    public float getRed() { return field_3861; }
    public float getGreen() { return field_3842; }
    public float getBlue() { return field_3859; }
    public boolean isAlive() { return !dead; }
    public void markDead() { dead = true; }

    public void method_3070() { // tick
        lastX = x; lastY = y; lastZ = z;
        if (field_3866++ >= field_3847) {
            markDead();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        move(field_3852, field_3869, field_3850);
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
        if (onGround) { field_3852 *= 0.7F; field_3850 *= 0.7F; }
    }

    public void move(double dx, double dy, double dz) {
        if (stopped) return;
        double ox = dx, oy = dy, oz = dz;
        if (field_3862 && world != null && (dx != 0 || dy != 0 || dz != 0) && dx * dx + dy * dy + dz * dz < MAX_SQUARED_COLLISION_CHECK_DISTANCE) {
            dy = clip(1, dy);
            y += dy;
            // X always goes before Z here; the game's collision resolves Y first, then whichever
            // of X and Z moves farther.
            dx = clip(0, dx);
            x += dx;
            dz = clip(2, dz);
            z += dz;
        } else {
            x += dx; y += dy; z += dz;
        }
        // Unlike the game, movement is clipped against full cubes only, so a particle never
        // settles on slabs or other partial blocks.
        if (Math.abs(oy) >= 1.0E-5F && Math.abs(dy) < 1.0E-5F) stopped = true;
        onGround = oy != dy && oy < 0.0;
        if (ox != dx) field_3852 = 0.0;
        if (oz != dz) field_3850 = 0.0;
    }

    // Shortens a move along one axis (0 x, 1 y, 2 z) so the particle's box stops at the first solid block (full cubes).
    private double clip(int axis, double d) {
        if (d == 0) return 0;
        double[] min = {x - spacingXZ / 2, y, z - spacingXZ / 2};
        double[] max = {x + spacingXZ / 2, y + spacingY, z + spacingXZ / 2};
        double[] lo = min.clone(), hi = max.clone();
        if (d < 0) lo[axis] += d; else hi[axis] += d;
        for (int bx = (int) Math.floor(lo[0]); bx < Math.ceil(hi[0]); bx++)
            for (int by = (int) Math.floor(lo[1]); by < Math.ceil(hi[1]); by++)
                for (int bz = (int) Math.floor(lo[2]); bz < Math.ceil(hi[2]); bz++) {
                    if (!world.method_8320(new class_2338(bx, by, bz)).method_51366()) continue;
                    int b = axis == 0 ? bx : axis == 1 ? by : bz;
                    if (d > 0 && b >= max[axis] - 1.0E-7) d = Math.min(d, b - max[axis]);
                    else if (d < 0 && b + 1 <= min[axis] + 1.0E-7) d = Math.max(d, b + 1 - min[axis]);
                }
        return d;
    }

    /** Packed light (sky << 20 | block << 4): full sky light above the column's top block, none below; no block light. */
    public int method_3068(float tint) { // getBrightness
        int bx = (int) Math.floor(x), bz = (int) Math.floor(z);
        // The game reads the stored sky and block light at the particle's position; this stub
        // guesses sky light from the heightmap alone.
        int sky = y >= world.method_8624(class_2902.class_2903.field_13203, bx, bz) ? 15 : 0;
        return sky << 20;
    }

    public abstract class_3999 method_18122(); // getType

    @Override
    public String toString() {
        return String.format("%s(%.2f, %.2f, %.2f age %d/%d)", getClass().getSimpleName(), x, y, z, field_3866, field_3847);
    }
}
