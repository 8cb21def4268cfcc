/*
 * Maps LabelAlignment ordinals to switch cases: Center to 1, End to 2 and Start to 3. Any other
 * constant stays 0.
 */
package app.textfield;

import com.dorravex.model.theme.base.LabelAlignment;

public abstract class LabelAlignmentSwitch {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;

    static {
        int[] mapping = new int[LabelAlignment.values().length];
        mapping[LabelAlignment.Center.ordinal()] = 1;
        mapping[LabelAlignment.End.ordinal()] = 2;
        mapping[LabelAlignment.Start.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = mapping;
    }
}
