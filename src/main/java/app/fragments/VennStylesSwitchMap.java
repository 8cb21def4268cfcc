/*
 * Maps VennStyles constants to case numbers by ordinal, built once when the class initializes.
 */
package app.fragments;

import com.dorravex.model.theme.VennStyles;

public abstract class VennStylesSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        int[] map = new int[VennStyles.values().length];
        // Hypatia maps to 1 and Einstein to 2; every other style stays 0.
        map[VennStyles.Hypatia.ordinal()] = 1;
        map[VennStyles.Einstein.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$VennStyles = map;
    }
}
