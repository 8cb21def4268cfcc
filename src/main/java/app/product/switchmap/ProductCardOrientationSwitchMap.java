/*
 * Maps ProductCardOrientation ordinals to switch case numbers: VERTICAL gives 1, HORIZONTAL gives
 * 2, and any other constant keeps the default 0, since a new int array starts zeroed.
 */
package app.product.switchmap;

import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class ProductCardOrientationSwitchMap {

    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;

    static {
        int[] map = new int[ProductCardOrientation.values().length];
        map[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        map[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = map;
    }
}
