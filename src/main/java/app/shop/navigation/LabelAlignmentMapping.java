/*
 * Maps each LabelAlignment ordinal to a switch case number, Center 1, End 2 and Start 3. The array
 * covers every constant, so any unlisted one reads 0.
 */
package app.shop.navigation;

import com.dorravex.model.theme.base.LabelAlignment;

public abstract class LabelAlignmentMapping {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;

    static {
        int[] mapping = new int[LabelAlignment.values().length];
        mapping[LabelAlignment.Center.ordinal()] = 1;
        mapping[LabelAlignment.End.ordinal()] = 2;
        mapping[LabelAlignment.Start.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = mapping;
    }
}
