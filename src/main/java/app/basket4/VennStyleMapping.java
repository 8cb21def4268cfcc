/*
 * Maps VennStyles ordinals to switch cases: Hypatia is 1, Einstein 2, and any other style 0.
 */
package app.basket4;

import com.dorravex.model.theme.VennStyles;

public abstract class VennStyleMapping {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        int[] is = new int[VennStyles.values().length];
        is[VennStyles.Hypatia.ordinal()] = 1;
        is[VennStyles.Einstein.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$VennStyles = is;
    }
}
