/*
 * Builds a table at class load that maps each ProductCardOrientation ordinal to a case number:
 * VERTICAL to 1 and HORIZONTAL to 2. Any other constant stays at 0.
 */
package app.theme.orientation;

import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;

    static {
        int[] mapping = new int[ProductCardOrientation.values().length];
        mapping[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        mapping[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = mapping;
    }
}
