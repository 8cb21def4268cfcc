/*
 * Maps VennStyles ordinals to case numbers for Laplace 1, Euler 2 and Einstein 3. Any other style,
 * Bayes included, reads 0, unlike in the basic mapping.
 */
package app.shop.navigation;

import com.dorravex.model.theme.VennStyles;

public abstract class VennStyleMappingLaplace {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        int[] mapping = new int[VennStyles.values().length];
        mapping[VennStyles.Laplace.ordinal()] = 1;
        mapping[VennStyles.Euler.ordinal()] = 2;
        mapping[VennStyles.Einstein.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$theme$VennStyles = mapping;
    }
}
