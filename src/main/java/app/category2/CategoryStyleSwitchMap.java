/*
 * Maps each CategoryStyle constant's ordinal to a case number from 1 to 5, so code can switch on a
 * plain int.
 */
package app.category2;

import com.dorravex.model.config.CategoryStyle;

// Ordinal-to-case lookup for switches over CategoryStyle.
public abstract class CategoryStyleSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$CategoryStyle;

    static {
        // The array is sized by the enum's constant count, so any constant not assigned below
        // keeps 0, which matches no case.
        int[] styleMap = new int[CategoryStyle.values().length];
        styleMap[CategoryStyle.CircularRows.ordinal()] = 1;
        styleMap[CategoryStyle.Table.ordinal()] = 2;
        styleMap[CategoryStyle.BannerImage.ordinal()] = 3;
        styleMap[CategoryStyle.PlainText.ordinal()] = 4;
        styleMap[CategoryStyle.ExpandedText.ordinal()] = 5;
        $SwitchMap$com$dorravex$model$config$CategoryStyle = styleMap;
    }
}
