/*
 * Sends a title display to players as three packets: timing, subtitle and title. Both texts
 * default to empty via method_43473, and the timing defaults to 0, 20 and 0 ticks.
 */
package obvinix.powerbytes.util.helper;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5250;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;

public class PbTitleSender {
    public static PbTitleSender create() {
        return new PbTitleSender();
    }

    private class_5250 title = class_2561.method_43473();
    private class_5250 subtitle = class_2561.method_43473();
    private int fadeInTicks = 0;
    private int stayTicks = 20;
    private int fadeOutTicks = 0;

    public PbTitleSender setTitle(class_5250 text) {
        title = text;
        return this;
    }

    public PbTitleSender setSubtitle(class_5250 text) {
        subtitle = text;
        return this;
    }

    public PbTitleSender setFadeInTicks(int ticks) {
        fadeInTicks = ticks;
        return this;
    }

    public PbTitleSender setStayTicks(int ticks) {
        stayTicks = ticks;
        return this;
    }

    public PbTitleSender setFadeOutTicks(int ticks) {
        fadeOutTicks = ticks;
        return this;
    }

    public PbTitleSender send(Collection<class_3222> players) {
        // Packets are built once from the current settings, and the same packet objects go to
        // every player. An empty collection sends nothing.
        var fadePacket = new class_5905(fadeInTicks, stayTicks, fadeOutTicks);
        var subtitlePacket = new class_5903(subtitle);
        var titlePacket = new class_5904(title);
        for (var player : players) {
            class_3244 network = player.field_13987;
            // Each player gets the timing packet first, then the subtitle, then the title, in that
            // fixed order.
            network.method_14364(fadePacket);
            network.method_14364(subtitlePacket);
            network.method_14364(titlePacket);
        }
        return this;
    }

    /**
     * Wraps the varargs array with Arrays.asList, so a call with no players sends nothing.
     */
    public PbTitleSender send(class_3222... players) {
        return send(Arrays.asList(players));
    }
}
