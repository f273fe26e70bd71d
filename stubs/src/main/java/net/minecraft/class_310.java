// Stand-in for the host (MinecraftClient): the single client: screen, HUD frame, ticks, particles, titles and entity renderers.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    /** The window is 854x480 at GUI scale 2. */
    public static final int WINDOW_WIDTH = 854, WINDOW_HEIGHT = 480, GUI_SCALE = 2;
    private static final int MAX_PARTICLES = 16384;
    private static class_310 instance;

    public final class_315 field_1690 = new class_315(); // options
    public final class_327 field_1772 = new class_327(); // textRenderer
    public class_437 currentScreen;
    public class_638 world;
    private class_634 networkHandler;
    /** Mouse position in GUI coordinates; off-screen until something clicks. */
    public double mouseX = -1, mouseY = -1;

    private final class_5819 random = class_5819.method_43047();
    private final List<class_703> particles = new ArrayList<>();
    private final Queue<class_703> newParticles = new ArrayDeque<>();
    private final Map<class_1299<?>, class_897<?, ?>> entityRenderers = new HashMap<>();

    private class_2561 title, subtitle;
    private int titleRemainTicks, titleFadeInTicks = 10, titleStayTicks = 70, titleFadeOutTicks = 20;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; } // getInstance

    /** Glue: a client exists and is in a world. */
    public static boolean isConnected() { return instance != null && instance.networkHandler != null; }

    public int getScaledWidth() { return WINDOW_WIDTH / GUI_SCALE; }
    public int getScaledHeight() { return WINDOW_HEIGHT / GUI_SCALE; }

    /** Glue: joins a world (the integrated server's): a new client world and network handler. */
    public void connect() {
        world = new class_638();
        networkHandler = new class_634(this, world);
    }

    /** Glue: leaves the world: fires DISCONNECT, then drops the world, screen, particles and titles. */
    public void disconnect() {
        if (networkHandler == null) return;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        networkHandler = null;
        world = null;
        method_1507(null);
        particles.clear();
        newParticles.clear();
        title = subtitle = null;
        titleRemainTicks = 0;
    }

    /**
     * A null screen with no world stays null here, whereas Minecraft opens its title screen.
     */
    public void method_1507(class_437 screen) { // setScreen
        if (currentScreen != null) currentScreen.removed();
        currentScreen = screen;
        if (screen != null) {
            class_304.unpressAll();
            screen.init(this, getScaledWidth(), getScaledHeight());
        }
    }

    /** Glue: an open screen that pauses the game (single player). */
    public boolean isPaused() { return currentScreen != null && currentScreen.method_25421(); }

    /** Glue: one client tick: screen, titles, particles, then END_CLIENT_TICK. */
    public void tick() {
        if (currentScreen != null) currentScreen.tick();
        if (!isPaused()) {
            if (titleRemainTicks > 0 && --titleRemainTicks <= 0) title = subtitle = null;
            if (world != null) tickParticles();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private void tickParticles() {
        for (class_703 p : particles) p.method_3070();
        particles.removeIf(p -> !p.isAlive());
        while (!newParticles.isEmpty()) {
            if (particles.size() >= MAX_PARTICLES) particles.remove(0);
            particles.add(newParticles.poll());
        }
    }

    /** Glue: a frame: the HUD (titles, then HudRenderCallback) when in a world, then the open screen. */
    public class_332 render() {
        class_332 ctx = new class_332(getScaledWidth(), getScaledHeight());
        if (world != null) {
            if (!field_1690.field_1842) renderTitle(ctx);
            HudRenderCallback.EVENT.invoker().onHudRender(ctx, class_9779.ZERO);
        }
        if (currentScreen != null) currentScreen.method_25394(ctx, (int) mouseX, (int) mouseY, 1.0F);
        return ctx;
    }

    // Title x4 and subtitle x2, centred, as the in-game HUD draws them.
    private void renderTitle(class_332 ctx) {
        if (title == null || titleRemainTicks <= 0) return;
        int w = getScaledWidth(), h = getScaledHeight();
        ctx.drawText(field_1772, title, w / 2 - 2 * field_1772.getWidth(title), h / 2 - 40, 0xFFFFFF, true, 4.0F, "TITLE");
        if (subtitle != null) ctx.drawText(field_1772, subtitle, w / 2 - field_1772.getWidth(subtitle), h / 2 + 10, 0xFFFFFF, true, 2.0F, "SUBTITLE");
    }

    /** Glue: a left click at a GUI point, passed to the open screen. */
    public boolean click(double x, double y) {
        mouseX = x;
        mouseY = y;
        return currentScreen != null && currentScreen.method_25402(x, y, 0);
    }

    /** Glue: clicks the nth (from 1) button or list row whose drawn text contains text; false if there is none.
     *  (A list row may take the click without consuming it, as the mod's rows do, so the click's own result is not returned.) */
    public boolean clickText(String text, int n) {
        int seen = 0;
        for (class_332.DrawnText t : render().texts) {
            if (t.clickX() != null && t.text().contains(text) && ++seen == n) {
                click(t.clickX(), t.clickY());
                return true;
            }
        }
        return false;
    }

    /** Glue: a key going down, as the keyboard handler does: to the open screen, else F1 toggles the HUD and the key goes to the key bindings. */
    public void keyPressed(int keyCode) {
        if (currentScreen != null) {
            currentScreen.keyPressed(keyCode, 0, 0);
            return;
        }
        if (keyCode == class_3675.GLFW_KEY_F1) field_1690.field_1842 = !field_1690.field_1842;
        class_304.setKeyPressed(keyCode, true);
        class_304.onKeyPressed(keyCode);
    }

    /** Glue: a key coming up. */
    public void keyReleased(int keyCode) { class_304.setKeyPressed(keyCode, false); }

    /** Glue: particles from the server, the effect decoded by its type's packet codec, spread as the game spreads them (count 0: one particle moving by speed * delta). */
    public void receiveParticles(class_9129 buf, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        class_2394 effect = class_7923.field_41180.get(buf.method_10810()).method_56179().decode(buf);
        if (count == 0) {
            addParticle(effect, x, y, z, speed * dx, speed * dy, speed * dz);
            return;
        }
        for (int i = 0; i < count; i++) {
            double ox = random.nextGaussian() * dx, oy = random.nextGaussian() * dy, oz = random.nextGaussian() * dz;
            double vx = random.nextGaussian() * speed, vy = random.nextGaussian() * speed, vz = random.nextGaussian() * speed;
            addParticle(effect, x + ox, y + oy, z + oz, vx, vy, vz);
        }
    }

    /** Glue: makes a particle through the factory registered for the effect's type; null if none or no world. */
    @SuppressWarnings("unchecked")
    public class_703 addParticle(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        if (world == null) return null;
        class_707<class_2394> factory = ParticleFactoryRegistry.getInstance().getFactory(effect.method_10295());
        if (factory == null) return null;
        class_703 particle = factory.method_3090(effect, world, x, y, z, vx, vy, vz);
        if (particle != null) newParticles.add(particle);
        return particle;
    }

    /** Glue: the live particles (including ones made since the last tick). */
    public List<class_703> getParticles() {
        List<class_703> all = new ArrayList<>(particles);
        all.addAll(newParticles);
        return all;
    }

    /** Glue: a game packet for this client (titles). */
    public void receivePacket(class_2596<?> packet) {
        if (packet instanceof class_5905 fade) {
            // Negative times are stored as given here; Minecraft keeps the previous value for any
            // negative one.
            titleFadeInTicks = fade.fadeInTicks();
            titleStayTicks = fade.stayTicks();
            titleFadeOutTicks = fade.fadeOutTicks();
            if (titleRemainTicks > 0) titleRemainTicks = titleFadeInTicks + titleStayTicks + titleFadeOutTicks;
        } else if (packet instanceof class_5903 sub) {
            subtitle = sub.text();
        } else if (packet instanceof class_5904 t) {
            title = t.text();
            titleRemainTicks = titleFadeInTicks + titleStayTicks + titleFadeOutTicks;
        }
    }

    public class_2561 getTitle() { return titleRemainTicks > 0 ? title : null; }
    public class_2561 getSubtitle() { return titleRemainTicks > 0 ? subtitle : null; }

    /** Glue: the renderer for an entity type, made on first use from the factory registered for it; null if none. */
    public class_897<?, ?> getEntityRenderer(class_1299<?> type) {
        return entityRenderers.computeIfAbsent(type, t -> {
            class_5617<?> factory = EntityRendererRegistry.getFactories().get(t);
            return factory == null ? null : factory.create(new class_5617.class_5618());
        });
    }

    /** Glue: draws an entity: its renderer gives the texture of the entity's render state; null without a renderer. */
    @SuppressWarnings("unchecked")
    public class_2960 renderEntity(class_1297 entity) {
        class_897<class_1297, ?> renderer = (class_897<class_1297, ?>) getEntityRenderer(entity.method_5864());
        return renderer == null ? null : renderer.getTextureFor(entity);
    }
}
