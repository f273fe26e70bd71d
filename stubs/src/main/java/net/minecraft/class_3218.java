// Stand-in for the host (Minecraft ServerWorld): the server's flat overworld; ticks entities, mob AI and block-entity tickers.
package net.minecraft;

import io.netty.buffer.Unpooled;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    /** Particles spawned on the server, kept for tests and the example. */
    public record ParticleRecord(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    public final List<ParticleRecord> particles = new ArrayList<>();
    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    private final class_1928 gameRules = new class_1928();
    private final Map<class_2586, Object> tickers = new WeakHashMap<>();   // block entity -> its ticker, or NO_TICKER
    private static final Object NO_TICKER = new Object();

    public class_3218(MinecraftServer server, Path worldDir) {
        super(false, server.method_30611());
        this.server = server;
        this.persistentStateManager = new class_26(worldDir.resolve("data"), server.method_30611());
    }

    public MinecraftServer getServer() { return server; }
    public class_26 method_17983() { return persistentStateManager; }
    public class_1928 method_64395() { return gameRules; }

    public List<class_3222> getPlayers() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && !p.isRemoved()) players.add(p);
        return players;
    }

    public int method_14199(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return method_14199(effect, false, false, x, y, z, count, dx, dy, dz, speed);
    }

    /** Records the particles and sends them on to the connected client, the effect encoded by its type's packet codec; returns the number of players they went to. */
    @SuppressWarnings("unchecked")
    public int method_14199(class_2394 effect, boolean force, boolean important, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new ParticleRecord(effect, x, y, z, count, dx, dy, dz, speed));
        if (!class_310.isConnected()) return 0;
        class_9129 buf = new class_9129(Unpooled.buffer(), server.method_30611());
        buf.method_10812(class_7923.field_41180.method_10221(effect.method_10295()));
        ((class_9139<class_9129, class_2394>) effect.method_10295().method_56179()).encode(buf, effect);
        class_310.method_1551().receiveParticles(buf, x, y, z, count, dx, dy, dz, speed);
        // Every player counts, and force and important are ignored; Minecraft sends only to
        // players within range, farther with force.
        return getPlayers().size();
    }

    /** One server tick of the world: entities (with their AI), then block-entity tickers; removed entities leave. */
    public void tick() {
        // A tick here covers only time, entities and block-entity tickers; Minecraft's also runs
        // weather and chunks.
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved() && entity.method_37908() == this) entity.tick();
        }
        entities.removeIf(e -> e.isRemoved() || e.method_37908() != this);
        for (class_2586 blockEntity : getBlockEntities()) {
            if (!blockEntity.isRemoved()) tickBlockEntity(blockEntity);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntity(class_2586 blockEntity) {
        class_2680 state = method_8320(blockEntity.getPos());
        Object ticker = tickers.computeIfAbsent(blockEntity, be -> {
            Object t = state.getBlock() instanceof class_2343 provider ? provider.method_31645(this, state, (class_2591) be.getType()) : null;
            return t == null ? NO_TICKER : t;
        });
        if (ticker != NO_TICKER) ((class_5558) ticker).tick(this, blockEntity.getPos(), state, blockEntity);
    }
}
