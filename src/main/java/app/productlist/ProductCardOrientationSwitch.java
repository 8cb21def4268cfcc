/*
 * Maps VERTICAL to case 1 and HORIZONTAL to case 2 by ordinal, built once when the class loads.
 */
package app.productlist;

import com.dorravex.model.theme.product.ProductCardOrientation;

// Ordinal lookup table used by switch statements over ProductCardOrientation.
public abstract class ProductCardOrientationSwitch {
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;

    static {
        // Sized from values() and keyed by ordinal, so reordering the enum keeps the same cases
        // and any new constant stays 0.
        int[] iArr = new int[ProductCardOrientation.values().length];
        iArr[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        iArr[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = iArr;
    }
}
