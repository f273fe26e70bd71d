/*
 * Lets the player fill the five keybound slots of the current combat page from a list of active
 * abilities they can use and have not already slotted. Edits go into a copy of
 * PowerBytesClient.stats.activeAbilities. Each slot press rebuilds the screen around that same
 * list, and the save button returns to the previous screen and sends the list in an
 * ActiveAbilitiesPayload.
 */
package obvinix.powerbytes.ui.screen.abilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.PowerBytesClient;
import obvinix.powerbytes.data.PbStats;
import obvinix.powerbytes.manager.ability.AbilityManager;
import obvinix.powerbytes.networking.s2c2s.ActiveAbilitiesPayload;
import obvinix.powerbytes.registry.PbKeybindings;
import obvinix.powerbytes.system.ability.Ability;
import obvinix.powerbytes.system.ability.type.ActiveAbility;
import obvinix.powerbytes.ui.api.PbScreen;
import obvinix.powerbytes.util.PbText;

public class AbilitiesScreen extends PbScreen {
    private final class_437 previousScreen;
    /**
     * Working list of slotted abilities in slot order, where index = slot + (page - 1) * 5.
     * Rebuilt screens share it by reference, so edits carry over.
     */
    private final List<ActiveAbility> activeAbilities;
    private AbilitiesListWidget abilitiesListWidget;

    protected AbilitiesScreen(class_437 previousScreen, List<ActiveAbility> activeAbilities) {
        this.previousScreen = previousScreen;
        this.activeAbilities = activeAbilities;
    }

    public AbilitiesScreen(class_437 previousScreen) {
        // Copies the client's list so slot edits never change PowerBytesClient.stats directly.
        this(previousScreen, new ArrayList<>(PowerBytesClient.stats.activeAbilities));
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    protected void method_25426() {
        var saveButton = class_4185.method_46430(PbText.SAVE, widget -> {
            if (this.field_22787 == null) return;
            // Sends the whole working list, not just the changes, after switching back to
            // previousScreen.
            this.field_22787.method_1507(previousScreen);
            ClientPlayNetworking.send(new ActiveAbilitiesPayload(activeAbilities));
            PowerBytes.LOGGER.info("Sent active abilities payload");
        }).method_46437(150, 20).method_46433(this.field_22789 / 2 - 75, this.field_22790 - 30).method_46431();

        // The picker is 120 wide and 200 tall with 35-pixel rows. Its top is 100 above the middle
        // and its left edge is 28 right of centre, beside the slot buttons at width/2 - 140.
        abilitiesListWidget = new AbilitiesListWidget(120, 200, this.field_22790 / 2 - 100, 35);
        abilitiesListWidget.method_46421(this.field_22789 / 2 + 28);
        // Filled on each method_25426 call from getAbilitiesForList, so abilities already in the
        // working list are left out.
        getAbilitiesForList().forEach(abilitiesListWidget::addAbility);

        this.method_37063(saveButton);
        this.method_37063(abilitiesListWidget);

        var x = this.field_22789 / 2 - 140;
        var y = this.field_22790 / 2 - 50;
        var delta = 25;

        // Slot buttons are labelled with keybindings 0 to 4 and stacked 25 pixels apart.
        // method_25394 draws each name 25 to the right and 6 lower, beside its button.
        this.createSetAbilityButton(0, PbKeybindings.getAbilityKeyBinding(0).method_16007(), x, y);
        this.createSetAbilityButton(1, PbKeybindings.getAbilityKeyBinding(1).method_16007(), x, y + delta);
        this.createSetAbilityButton(2, PbKeybindings.getAbilityKeyBinding(2).method_16007(), x, y + delta*2);
        this.createSetAbilityButton(3, PbKeybindings.getAbilityKeyBinding(3).method_16007(), x, y + delta*3);
        this.createSetAbilityButton(4, PbKeybindings.getAbilityKeyBinding(4).method_16007(), x, y + delta*4);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        drawCenteredBackground(context, 300, 208);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float tickDelta) {
        super.method_25394(context, mouseX, mouseY, tickDelta);

        var x = this.field_22789 / 2 - 140 + 25;
        var y = this.field_22790 / 2 - 50 + 6;
        var delta = 25;
        // All five slot names turn cyan while any picker row is selected, and use -1 otherwise.
        final var color = abilitiesListWidget.method_25334() != null ? 0xFF57FFE1 : -1;
        context.method_51439(this.field_22793, getAbilityAtIndexOrEmpty(0), x, y, color, true);
        context.method_51439(this.field_22793, getAbilityAtIndexOrEmpty(1), x, y + delta, color, true);
        context.method_51439(this.field_22793, getAbilityAtIndexOrEmpty(2), x, y + delta*2, color, true);
        context.method_51439(this.field_22793, getAbilityAtIndexOrEmpty(3), x, y + delta*3, color, true);
        context.method_51439(this.field_22793, getAbilityAtIndexOrEmpty(4), x, y + delta*4, color, true);
    }

    public void createSetAbilityButton(int index, class_2561 text, int x, int y) {
        var button = class_4185.method_46430(text, widget -> {
           var entry = abilitiesListWidget.method_25334();
           int page = PowerBytesClient.combatPage;
           // Uses the same page mapping as getAbilityAtIndexOrEmpty, so on page 2, button 1 edits
           // index 6.
           int i = index + (page-1)*5;
           // With nothing selected, a press clears the slot by removing its entry, which shifts
           // every later ability down one place. An index past the end does nothing.
           if (entry == null) {
               if (i < activeAbilities.size()) {
                   activeAbilities.remove(i);
               }
           } else {
               ActiveAbility ability = entry.getAbility();
               // With a selection, the ability is inserted before the current occupant, which
               // moves down a slot, or appended when the index is past the end. For example, slot
               // 4 on page 1 with two abilities appends it at index 2, so it shows in the third
               // slot.
               if (activeAbilities.isEmpty()) {
                   activeAbilities.add(ability);
               } else if (i >= activeAbilities.size()) {
                   activeAbilities.addLast(ability);
               } else {
                   activeAbilities.add(i, ability);
               }
           }
           // Rebuilding the screen with the same list refreshes the picker so it leaves out
           // abilities now slotted.
           this.field_22787.method_1507(new AbilitiesScreen(this.previousScreen, activeAbilities));
        }).method_46437(20, 20).method_46433(x, y).method_46431();
        this.method_37063(button);
    }

    public class_2561 getAbilityAtIndexOrEmpty(int index) {
        // Maps slot 0 to 4 onto the working list for the current page, returning PbText.EMPTY past
        // its end.
        index += (PowerBytesClient.combatPage-1)*5;
        if (index >= activeAbilities.size()) return PbText.EMPTY;
        return activeAbilities.get(index).getName();
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    public class_437 getPreviousScreen() {
        return previousScreen;
    }

    public List<ActiveAbility> getActiveAbilities() {
        return activeAbilities;
    }

    public Set<ActiveAbility> getAbilitiesForList() {
        PbStats stats = PowerBytesClient.stats;
        // Keeps only ActiveAbility instances that are available for the current stats and not
        // already in the working list. The result is a Set, so the picker's row order is not
        // fixed.
        Set<Ability> availableAbilities = AbilityManager.getAvailableAbilities(stats);
        return availableAbilities.stream()
                .filter(ability -> ability instanceof ActiveAbility)
                .filter(ability -> ability.isAvailableFor(stats))
                .filter(ability -> !activeAbilities.contains(ability))
                .map(ability -> (ActiveAbility) ability)
                .collect(Collectors.toSet());
    }

    public AbilitiesListWidget getAbilitiesListWidget() {
        return abilitiesListWidget;
    }
}
