/*
 * Maps ProductCardOrientation ordinals to switch case numbers, VERTICAL becoming 1 and HORIZONTAL
 * 2.
 */
package app.switchmap.product;

import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class ProductCardOrientationSwitch {
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;

    static {
        // Sized from values(), so any further constant stays 0 and falls to default.
        int[] mapping = new int[ProductCardOrientation.values().length];
        mapping[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        mapping[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = mapping;
    }
}
