/*
 * One row of the ability picker, holding a single ActiveAbility and the AbilitiesListWidget it
 * belongs to. It draws a background chosen by selection and hover state, then the ability icon and
 * name. A click inside its bounds makes it the widget's selected entry, which AbilitiesScreen
 * reads when a slot button is pressed.
 */
package obvinix.powerbytes.ui.screen.abilities;

import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4265;
import net.minecraft.class_6379;

import obvinix.powerbytes.PowerBytes;
import obvinix.powerbytes.system.ability.type.ActiveAbility;

public class AbilitiesListEntry extends class_4265.class_4266<AbilitiesListEntry> {
    private final AbilitiesListWidget parent;
    private final ActiveAbility ability;

    public AbilitiesListEntry(AbilitiesListWidget parent, ActiveAbility ability) {
        this.parent = parent;
        this.ability = ability;
    }

    @Override
    public List<? extends class_6379> method_37025() {
        return List.of();
    }

    @Override
    public List<? extends class_364> method_25396() {
        return List.of();
    }

    @Override
    public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
        var client = class_310.method_1551();
        if (client == null) return;
        var tr = client.field_1772;
        var backgroundId = PowerBytes.id("ability_background");
        var iconId = ability.getAbilityIconId();

        // Selection is checked before hover, so a selected row keeps the selected texture even
        // under the cursor. The suffix is appended to the id, giving for example
        // ability_background_selected.
        if (parent.method_25334() == this) {
            backgroundId = backgroundId.method_48331("_selected");
        } else if (hovered) {
            backgroundId = backgroundId.method_48331("_hovered");
        }

        // The background is inset 50 pixels on the left and 54 on the right, so an entry 200 wide
        // gets a background 96 wide. The icon and name are placed relative to that left inset.
        var padding = 50;

        context.method_52706(class_1921::method_62277, backgroundId, x + padding, y, entryWidth - padding * 2 - 4, entryHeight);

        context.method_52706(class_1921::method_62277, iconId, x + padding + 2, y + 3, 25, 25);
        context.method_51439(tr, ability.getName(), x + padding + 30, y + 7, -1, true);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The row selects itself only when method_25405 reports the point inside it. The super
        // call still runs either way, and its result is returned.
        if (method_25405(mouseX, mouseY)) {
            parent.method_25313(this);
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    public AbilitiesListWidget getParent() {
        return parent;
    }

    public ActiveAbility getAbility() {
        return ability;
    }
}
