/*
 * Builds a table indexed by SelectionMode ordinal that gives the switch case number for that
 * ordinal. The table is sized to the enum's constant count, and each slot is filled inside a try
 * that ignores NoSuchFieldError.
 */
package app.collect;

import app.text.SelectionMode;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$text$SelectionMode;

    // Maps SelectionMode ordinals to switch case labels.
    static {
        int[] ordinals = new int[SelectionMode.values().length];
        try {
            // Ordinals 0, 1 and 2 map to cases 1, 2 and 3; any other slot stays 0.
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$text$SelectionMode = ordinals;
    }
}
