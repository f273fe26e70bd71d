/*
 * List widget that holds one AbilitiesListEntry per added ability, each pointing back here so it
 * can make itself the selection.
 */
package obvinix.powerbytes.ui.screen.abilities;

import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4265;

import org.jetbrains.annotations.Nullable;

import obvinix.powerbytes.system.ability.type.ActiveAbility;

public class AbilitiesListWidget extends class_4265<AbilitiesListEntry> {
    public AbilitiesListWidget(int width, int height, int y, int itemHeight) {
        super(class_310.method_1551(), width, height, y, itemHeight);
    }

    public void addAbility(ActiveAbility activeAbility) {
        this.method_25321(new AbilitiesListEntry(this, activeAbility));
    }

    /**
     * Answers method_25399 with the inherited method_25336, which may be null.
     */
    @Nullable
    @Override
    public class_364 method_25399() {
        return super.method_25336();
    }
}
