/*
 * Gives each CounterSetting ordinal a switch case number: NotEmpty becomes 1, Never becomes 2, and
 * any other constant keeps the array default of 0.
 */
package app.dorsator;

import com.dorravex.model.theme.basket.CounterSetting;

public abstract class CounterSettingMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$basket$CounterSetting;

    static {
        int[] map = new int[CounterSetting.values().length];
        map[CounterSetting.NotEmpty.ordinal()] = 1;
        map[CounterSetting.Never.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$basket$CounterSetting = map;
    }
}
