/*
 * Shows the values in PowerBytesClient.stats as a text column over a centred 250 by 150
 * background. Four small '+' buttons each send an UpgradeStatC2sPayload with a stat id from 1 to
 * 4. A wide button opens AbilitiesScreen, passing this screen as the one to return to. Values are
 * read again on every method_25394 call, so the text follows whatever the client stats hold.
 */
package obvinix.powerbytes.ui.screen;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.networking.c2s.UpgradeStatC2sPayload;
import obvinix.powerbytes.ui.api.PbScreen;
import obvinix.powerbytes.ui.screen.abilities.AbilitiesScreen;
import obvinix.powerbytes.util.LevelingUtils;
import obvinix.powerbytes.util.PbText;

public class StatsScreen extends PbScreen {
    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    protected void method_25426() {
        // The button is 200 wide, centred by starting 100 left of the middle, and sits 40 pixels
        // above the bottom edge.
        var abilitiesButton = class_4185.method_46430(PbText.ABILITIES, widget -> {
            // Nothing opens when field_22787 is null. Otherwise the new AbilitiesScreen keeps this
            // screen so its save button can return here.
            if (field_22787 == null) return;

            field_22787.method_1507(new AbilitiesScreen(this));
        }).method_46437(200, 20)
                .method_46433(field_22789 / 2 - 100, field_22790 - 40)
                .method_46431();

        var spacing = 11;

        var x = field_22789 / 2 - 120;
        var y = field_22790 / 2 - 2;

        this.method_37063(abilitiesButton);
        // Button n sits at height/2 - 2 + 11n, two pixels above text row n + 6 in method_25394, so
        // ids 1 to 4 line up with the health, defense, technique and stamp level rows. Its x of
        // width/2 - 120 plus a 10-pixel width leaves a 5-pixel gap before the text at width/2 -
        // 105.
        this.createUpgradeButton(x, y + spacing, 1);
        this.createUpgradeButton(x, y + spacing * 2, 2);
        this.createUpgradeButton(x, y + spacing * 3, 3);
        this.createUpgradeButton(x, y + spacing * 4, 4);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // The inherited method runs first, and the centred 250 by 150 panel is then drawn over its
        // output.
        super.method_25420(context, mouseX, mouseY, delta);
        drawCenteredBackground(context, 250, 150);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The inherited method runs first. When field_22787 is null, the text column is skipped.
        super.method_25394(context, mouseX, mouseY, delta);
        if (field_22787 == null) {
            return;
        }
        PbStats stats = PowerBytesClient.stats;
        var spacing = 11;

        var x = field_22789 / 2 - 105;
        // Rows are 11 pixels apart, starting 66 above the middle. Rows 2 and 6 stay blank,
        // splitting the column into identity, progress and level groups.
        var y = field_22790 / 2 - spacing * 6;

        // A missing technique or stamp shows PbText.EMPTY instead of a name.
        context.method_51439(
                field_22793,
                PbText.TECHNIQUE.method_27661().method_27693(": ").method_10852(stats.technique == null ? PbText.EMPTY : stats.technique.getName()),
                x, y, -1, true
        );
        context.method_51439(
                field_22793,
                PbText.STAMP.method_27661().method_27693(": ").method_10852(stats.stamp == null ? PbText.EMPTY : stats.stamp.getName()),
                x, y + spacing, -1, true
        );
        context.method_51439(
                field_22793,
                PbText.LEVEL.method_27661().method_27693(": ").method_27693(String.valueOf(stats.level)),
                x, y + spacing * 3, -1, true
        );
        // XP is printed as the current amount over the threshold that LevelingUtils.getXpNeeded
        // returns for stats.level.
        context.method_51439(
                field_22793,
                PbText.XP.method_27661().method_27693(": ").method_27693(stats.xp + "/" + LevelingUtils.getXpNeeded(stats.level)),
                x, y + spacing * 4, -1, true
        );
        context.method_51439(
                field_22793,
                PbText.SKILLPOINTS.method_27661().method_27693(": ").method_27693(String.valueOf(stats.skillPoints)),
                x, y + spacing * 5, -1, true
        );
        context.method_51439(
                field_22793,
                PbText.HEALTH_LEVEL.method_27661().method_27693(": ").method_27693(String.valueOf(stats.healthLevel)),
                x, y + spacing * 7, -1, true
        );
        context.method_51439(
                field_22793,
                PbText.DEFENSE_LEVEL.method_27661().method_27693(": ").method_27693(String.valueOf(stats.defenseLevel)),
                x, y + spacing * 8, -1, true
        );
        context.method_51439(
                field_22793,
                PbText.TECHNIQUE_LEVEL.method_27661().method_27693(": ").method_27693(String.valueOf(stats.techniqueLevel)),
                x, y + spacing * 9, -1, true
        );
        context.method_51439(
                field_22793,
                PbText.STAMP_LEVEL.method_27661().method_27693(": ").method_27693(String.valueOf(stats.stampLevel)),
                x, y + spacing * 10, -1, true
        );
    }

    /**
     * Each call adds one 10 by 10 '+' button. A click only sends the stat id and changes nothing
     * locally, so the shown level follows PowerBytesClient.stats.
     */
    public void createUpgradeButton(int x, int y, int statId) {
        var button = class_4185.method_46430(class_2561.method_43470("+"), (widget) -> ClientPlayNetworking.send(new UpgradeStatC2sPayload(statId)))
                .method_46437(10, 10)
                .method_46433(x, y)
                .method_46431();

        method_37063(button);
    }
}
