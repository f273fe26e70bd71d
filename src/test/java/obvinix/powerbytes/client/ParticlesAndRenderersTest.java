/*
 * Spawns each of the mod's particles from the server world and checks that the client builds the
 * matching class with the expected colour, lifetime and per-tick motion. Then it checks that each
 * NPC is drawn with its own texture and that the PNG ships in the resources. Particles are read in
 * the order they were sent.
 */
package obvinix.powerbytes.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_2394;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4003;
import net.minecraft.class_703;
import org.junit.jupiter.api.Test;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.registry.particle.PbParticles;
import obvinix.powerbytes.registry.particle.custom.*;
import obvinix.powerbytes.registry.particle.effect.FireworkParticleEffect;

class ParticlesAndRenderersTest extends ClientTest {
    @Test
    void serverParticlesAreMadeByTheirFactoriesAndLiveAsTheirClassesSay() {
        class_3218 world = (class_3218) player().method_37908();
        // The firework colour 0x3366FF splits into red 0x33/255 = 0.2, green 0x66/255 = 0.4 and
        // blue 0xFF/255 = 1, which the checks below expect.
        for (class_2394 effect : List.of(PbParticles.LEAF, PbParticles.CLOUD, PbParticles.CUT, PbParticles.GAMBLE, new FireworkParticleEffect(0x3366FF))) {
            world.method_14199(effect, 0.5, 80, 0.5, 1, 0, 0, 0, 0);
        }
        List<class_703> made = game.client().getParticles();
        assertEquals(List.of(LeafParticle.class, CloudParticle.class, CutParticle.class, GambleParticle.class, FireworkParticle.class),
                made.stream().map(Object::getClass).toList());
        class_4003 leaf = (class_4003) made.get(0), cloud = (class_4003) made.get(1), cut = (class_4003) made.get(2),
                gamble = (class_4003) made.get(3), firework = (class_4003) made.get(4);
        assertEquals(PowerBytes.id("cut"), cut.getSprite());
        assertEquals(0.2f, firework.getRed(), 1e-6);
        assertEquals(0.4f, firework.getGreen(), 1e-6);
        assertEquals(1f, firework.getBlue(), 1e-6);
        assertEquals(15728880, firework.method_3068(0));
        assertTrue(firework.getVelocityY() == 1 || firework.getVelocityY() == 2);
        assertTrue(leaf.getMaxAge() >= 20 && leaf.getMaxAge() <= 40 && cloud.getMaxAge() >= 20 && cloud.getMaxAge() <= 40);
        assertTrue(cut.getMaxAge() >= 4 && cut.getMaxAge() <= 6 && gamble.getMaxAge() >= 10 && gamble.getMaxAge() <= 20);

        float cloudAlpha = cloud.getAlpha(), cloudSize = cloud.getSize(0), gambleAlpha = gamble.getAlpha(), gambleSize = gamble.getSize(0);
        double cutVx = cut.getVelocityX(), leafVy = leaf.getVelocityY(), cloudVy = cloud.getVelocityY(), fireworkVy = firework.getVelocityY();
        game.tick(2); // new particles join at the end of a client tick, so they first tick in the second
        // Each tick, leaf and firework lose 0.032 of vertical speed and then keep 95%. Cloud gains
        // 0.004 instead.
        assertEquals((leafVy - 0.032) * 0.95, leaf.getVelocityY(), 1e-6);
        assertEquals((fireworkVy - 0.032) * 0.95, firework.getVelocityY(), 1e-6);
        assertEquals((cloudVy + 0.004) * 0.95, cloud.getVelocityY(), 1e-6);
        // Cut keeps 10% of its x speed each tick, and gamble keeps 97.5% of its alpha and size.
        assertEquals(cutVx * 0.1, cut.getVelocityX(), 1e-9);
        assertEquals(gambleAlpha * 0.975f, gamble.getAlpha(), 1e-6);
        assertEquals(gambleSize * 0.975f, gamble.getSize(0), 1e-6);
        // Cloud alpha and size shrink by 1 - 1/maxAge per tick; at a max age of 20 that is 0.95.
        float left = 1 - 1f / cloud.getMaxAge();
        assertEquals(cloudAlpha * left, cloud.getAlpha(), 1e-6);
        assertEquals(cloudSize * left, cloud.getSize(0), 1e-6);
        game.tick(6);
        // Cut lives at most 6 ticks, so it is gone after 8. After 48 ticks, all the particles (at
        // most 40 ticks of life) are gone.
        assertFalse(cut.isAlive());
        game.tick(40);
        assertTrue(game.client().getParticles().isEmpty());
    }

    @Test
    void eachNpcIsDrawnWithItsOwnTexture() {
        for (String npc : List.of("john", "lucky", "adam")) {
            class_2960 texture = game.client().renderEntity(game.spawn(PowerBytes.id(npc)));
            assertEquals(PowerBytes.id("textures/entity/" + npc + ".png"), texture);
            // The texture id is looked up under assets/powerbytes, so the renderer's path and the
            // shipped file must agree.
            assertNotNull(getClass().getResource("/assets/powerbytes/" + texture.method_12832()));
        }
    }
}
