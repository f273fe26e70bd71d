/*
 * Builds FireworkParticleEffects from a given color, or from one of eight fixed colors drawn at
 * random on each no-argument call.
 */
package obvinix.powerbytes.ability.technique.firework;

import java.awt.Color;
import java.util.List;

import obvinix.powerbytes.registry.particle.effect.FireworkParticleEffect;

public class FireworkUtils {
    private static final List<Color> COLORS = List.of(Color.RED, Color.BLUE, Color.PINK, Color.MAGENTA, Color.GREEN, Color.CYAN, Color.YELLOW, Color.ORANGE);

    public static Color getRandomColor() {
        // Math.random() is below 1, so the index runs from 0 to 7 and never equals the list size.
        return COLORS.get((int) (Math.random() * COLORS.size()));
    }

    public static FireworkParticleEffect createEffect(Color color) {
        return new FireworkParticleEffect(color.getRGB());
    }

    public static FireworkParticleEffect createEffect() {
        return createEffect(getRandomColor());
    }
}
