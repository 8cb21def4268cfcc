package app.dorsator;

import com.dorravex.model.theme.base.LabelAlignment;

/**
 * Gives each LabelAlignment ordinal a switch case number: Center becomes 1, End becomes 2, and any
 * other constant keeps the array default of 0.
 */
public abstract class LabelAlignmentMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;

    static {
        int[] map = new int[LabelAlignment.values().length];
        map[LabelAlignment.Center.ordinal()] = 1;
        map[LabelAlignment.End.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = map;
    }
}
