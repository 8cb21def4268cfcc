/*
 * Maps each ProductCardOrientation ordinal to a switch case number, VERTICAL 1 and HORIZONTAL 2.
 * The array covers every constant, so any other constant reads 0.
 */
package app.product;

import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class ProductCardOrientationMapping {
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;

    static {
        int[] mapping = new int[ProductCardOrientation.values().length];
        mapping[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        mapping[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = mapping;
    }
}
