/*
 * Maps each AnimateCtaButtonType ordinal to a switch case. Wishlist gives 1, Cart 2 and Notify 3,
 * and any other constant stays 0 and falls to the default branch.
 */
package app.pdp;

import com.dorravex.model.theme.plp.AnimateCtaButtonType;

public abstract class WishlistCtaSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$plp$AnimateCtaButtonType;

    static {
        int[] iArr = new int[AnimateCtaButtonType.values().length];
        iArr[AnimateCtaButtonType.Wishlist.ordinal()] = 1;
        iArr[AnimateCtaButtonType.Cart.ordinal()] = 2;
        iArr[AnimateCtaButtonType.Notify.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$theme$plp$AnimateCtaButtonType = iArr;
    }
}
