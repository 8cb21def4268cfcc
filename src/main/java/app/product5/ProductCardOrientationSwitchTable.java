/*
 * Maps ProductCardOrientation ordinals to switch case numbers: VERTICAL to 1 and HORIZONTAL to 2.
 */
package app.product5;

import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class ProductCardOrientationSwitchTable {
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;

    static {
        // The array is sized from values(), so any other constant gets slot value 0.
        int[] mapping = new int[ProductCardOrientation.values().length];
        mapping[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        mapping[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = mapping;
    }
}
