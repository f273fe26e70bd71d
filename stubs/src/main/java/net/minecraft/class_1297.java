// Stand-in for the host (Minecraft Entity): position, velocity, rotation, a simple physics tick and removal.
package net.minecraft;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public abstract class class_1297 implements class_5568, class_9015 {
    private static int nextId = 1;

    private final class_1299<?> type;
    protected class_1937 world;
    private final int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    public float field_6017;          // fallDistance
    public boolean field_6037;        // velocityModified (set when velocity is pushed to clients)
    protected boolean onGround;
    private boolean removed;
    protected final class_5819 random = class_5819.method_43047();
    public int age;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public void setWorld(class_1937 world) { this.world = world; }

    @Nullable
    public MinecraftServer method_5682() {
        return world instanceof class_3218 serverWorld ? serverWorld.getServer() : null;
    }

    @Override public UUID method_5667() { return uuid; }
    public class_5819 method_59922() { return random; }

    // Position and rotation
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    @Override public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }
    public void setPosition(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setPosition(class_243 pos) { setPosition(pos.x, pos.y, pos.z); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public void setPitch(float pitch) { this.pitch = class_3532.clamp(pitch, -90.0F, 90.0F); }

    /** The look vector from pitch and yaw, as the game computes it. */
    public class_243 method_5663() {
        float f = pitch * 0.017453292F, g = -yaw * 0.017453292F;
        float h = class_3532.method_15362(g), i = class_3532.method_15374(g);
        float j = class_3532.method_15362(f), k = class_3532.method_15374(f);
        return new class_243(i * j, -k, h * j);
    }

    public float getStandingEyeHeight() { return type.getEyeHeight(); }
    public class_243 method_33571() { return new class_243(x, y + getStandingEyeHeight(), z); }
    public float method_17681() { return type.getWidth(); }
    public float method_17682() { return type.getHeight(); }

    public class_238 getBoundingBox() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(squaredDistanceTo(other)); }
    public double squaredDistanceTo(class_1297 other) { return method_19538().squaredDistanceTo(other.method_19538()); }

    // Velocity
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public boolean method_24828() { return onGround; }

    // Kind and life
    public boolean method_5709() { return false; }
    @Override public boolean method_31747() { return false; }
    public boolean isSpectator() { return false; }
    public boolean method_5805() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void method_31472() { remove(); }
    public void remove() { removed = true; }

    /**
     * Always the type's translated name, because this stub has no custom names; the game returns
     * an entity's custom name when one is set.
     */
    public class_2561 getName() { return class_2561.method_43471(type.getTranslationKey()); }
    @Override public String method_5820() { return uuid.toString(); }

    /** Non-living entities take no damage here. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    /** Moves to the given world and place, facing yaw/pitch; the velocity is reset as with an absolute teleport. */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        if (world != this.world) {
            if (this.world != null) this.world.removeEntity(this);
            this.world = world;
            world.spawnEntity(this);
        }
        setPosition(x, y, z);
        setYaw(yaw);
        setPitch(pitch);
        velocity = class_243.field_1353;
        return true;
    }

    /** One tick: the entity moves by its velocity and falls; its feet stop on a solid block below. */
    public void tick() {
        age++;
        move();
    }

    protected double getGravity() { return 0.08; }

    /**
     * Collision tests only the blocks under the entity's centre point, not its whole bounding box,
     * and the entity never steps up onto a block as it can in the game.
     */
    protected void move() {
        class_243 v = velocity;
        double nx = x + v.x, nz = z + v.z, ny = y + v.y;
        int feet = class_3532.floor(y);
        if (solid(nx, feet, z) || solid(nx, feet + 1, z)) { nx = x; v = new class_243(0, v.y, v.z); }
        if (solid(nx, feet, nz) || solid(nx, feet + 1, nz)) { nz = z; v = new class_243(v.x, v.y, 0); }
        boolean landed = false;
        if (v.y <= 0) {
            // The highest solid block whose top lies between the old and the new feet height.
            for (int by = class_3532.floor(y - 1.0E-7); by >= class_3532.floor(Math.min(ny, y - 1.0E-7)); by--) {
                if (by + 1 <= y + 1.0E-7 && solid(nx, by, nz)) { ny = by + 1; landed = true; break; }
            }
        } else if (solid(nx, class_3532.floor(ny + method_17682()), nz)) {
            ny = y; // bumps its head
            v = new class_243(v.x, 0, v.z);
        }
        if (!landed && v.y < 0) field_6017 -= (float) (ny - y);
        setPosition(nx, ny, nz);
        onGround = landed;
        if (landed) {
            v = new class_243(v.x, 0, v.z);
            if (field_6017 > 0) onLanding(field_6017);
            field_6017 = 0;
        }
        double friction = onGround ? 0.546 : 0.91;
        velocity = new class_243(v.x * friction, (v.y - getGravity()) * 0.98, v.z * friction);
        if (onGround && velocity.y < 0) velocity = new class_243(velocity.x, 0, velocity.z);
    }

    private boolean solid(double x, int y, double z) {
        return world != null && world.method_8320(new class_2338(class_3532.floor(x), y, class_3532.floor(z))).method_51366();
    }

    /** Called when the entity lands after falling the given distance. */
    protected void onLanding(float fallDistance) {}

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", x=" + String.format("%.2f", x)
                + ", y=" + String.format("%.2f", y) + ", z=" + String.format("%.2f", z) + "]";
    }
}
