/*
 * Two lookup tables that turn enum ordinals into case numbers for switch statements: one over
 * VennStyles, numbered 1 to 18 in the listed order, and one over ProductCardOrientation with
 * VERTICAL as 1 and HORIZONTAL as 2. Both arrays are filled once in the static initializer and are
 * indexed by ordinal().
 */
package app.product.cell3;

import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class StyleAndOrientationMaps {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;

    static {
        // Sized by values().length, so any constant not listed keeps 0, which matches no numbered
        // case; indexing by ordinal keeps each entry correct if the enum's constants are
        // reordered.
        int[] is = new int[VennStyles.values().length];
        is[VennStyles.Lagrange.ordinal()] = 1;
        is[VennStyles.Bayes.ordinal()] = 2;
        is[VennStyles.Laplace.ordinal()] = 3;
        is[VennStyles.Cardano.ordinal()] = 4;
        is[VennStyles.Fibonacci.ordinal()] = 5;
        is[VennStyles.Lovelace.ordinal()] = 6;
        is[VennStyles.Tao.ordinal()] = 7;
        is[VennStyles.Fourier.ordinal()] = 8;
        is[VennStyles.Hypatia.ordinal()] = 9;
        is[VennStyles.Archimedes.ordinal()] = 10;
        is[VennStyles.Euler.ordinal()] = 11;
        is[VennStyles.Pythagoras.ordinal()] = 12;
        is[VennStyles.Gauss.ordinal()] = 13;
        is[VennStyles.Markov.ordinal()] = 14;
        is[VennStyles.Turing.ordinal()] = 15;
        is[VennStyles.Newton.ordinal()] = 16;
        is[VennStyles.Einstein.ordinal()] = 17;
        is[VennStyles.Copernicus.ordinal()] = 18;
        $SwitchMap$com$dorravex$model$theme$VennStyles = is;
        // Same scheme for orientation: HORIZONTAL.ordinal() indexes the slot holding 2.
        int[] is1 = new int[ProductCardOrientation.values().length];
        is1[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        is1[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = is1;
    }
}
