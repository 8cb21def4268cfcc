/*
 * Maps SettingsLayout constants to case numbers 1 to 5 by ordinal, built once at class
 * initialization.
 */
package app.settings;

import com.dorravex.model.theme.settings.SettingsLayout;

public abstract class SettingsLayoutSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$settings$SettingsLayout;

    static {
        int[] map = new int[SettingsLayout.values().length];
        // For example, the slot at Location.ordinal() holds 3; layouts not listed stay 0 and match
        // no numbered case.
        map[SettingsLayout.Language.ordinal()] = 1;
        map[SettingsLayout.Currency.ordinal()] = 2;
        map[SettingsLayout.Location.ordinal()] = 3;
        map[SettingsLayout.Country.ordinal()] = 4;
        map[SettingsLayout.CloneStore.ordinal()] = 5;
        $SwitchMap$com$dorravex$model$theme$settings$SettingsLayout = map;
    }
}
