/*
 * Maps VennStyles ordinals to case numbers for Euler 1, Bayes 2 and Einstein 3; any other style,
 * Laplace included, reads 0.
 */
package app.shop.navigation;

import com.dorravex.model.theme.VennStyles;

public abstract class VennStyleMappingBasic {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        int[] mapping = new int[VennStyles.values().length];
        mapping[VennStyles.Euler.ordinal()] = 1;
        mapping[VennStyles.Bayes.ordinal()] = 2;
        mapping[VennStyles.Einstein.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$theme$VennStyles = mapping;
    }
}
