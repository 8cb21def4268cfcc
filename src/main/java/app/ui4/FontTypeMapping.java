/*
 * Builds the table once, when the class loads.
 */
package app.ui4;

import com.dorravex.model.config.FontType;

// Case numbers for switches over FontType
public abstract class FontTypeMapping {
    public static final int[] $SwitchMap$com$dorravex$model$config$FontType;

    static {
        // The array has one slot per FontType constant. A constant that is not assigned below
        // keeps the default 0, which matches none of the case numbers 1 to 10.
        int[] mapping = new int[FontType.values().length];
        mapping[FontType.Regular.ordinal()] = 1;
        mapping[FontType.Bold.ordinal()] = 2;
        mapping[FontType.Italic.ordinal()] = 3;
        mapping[FontType.Medium.ordinal()] = 4;
        mapping[FontType.Light.ordinal()] = 5;
        mapping[FontType.SecondaryBold.ordinal()] = 6;
        mapping[FontType.SecondaryItalic.ordinal()] = 7;
        mapping[FontType.SecondaryLight.ordinal()] = 8;
        mapping[FontType.SecondaryMedium.ordinal()] = 9;
        mapping[FontType.SecondaryRegular.ordinal()] = 10;
        $SwitchMap$com$dorravex$model$config$FontType = mapping;
    }
}
