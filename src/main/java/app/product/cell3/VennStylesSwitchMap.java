/*
 * Maps each VennStyles ordinal to a switch case number, 1 to 18 in the listed order, using the
 * same numbering as the VennStyles table in StyleAndOrientationMaps.
 */
package app.product.cell3;

import com.dorravex.model.theme.VennStyles;

public abstract class VennStylesSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        // Length follows values().length, so slots for unlisted constants stay 0; for example,
        // Bayes.ordinal() indexes the slot holding 2.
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
    }
}
