/*
 * Maps LabelAlignment ordinals to switch case numbers. Start gets 1, and every other constant
 * stays 0, the default branch.
 */
package app.product5;

import com.dorravex.model.theme.base.LabelAlignment;

public abstract class LabelAlignmentStartSwitch {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;

    static {
        int[] mapping = new int[LabelAlignment.values().length];
        mapping[LabelAlignment.Start.ordinal()] = 1;
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = mapping;
    }
}
