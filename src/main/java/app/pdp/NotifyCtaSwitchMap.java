/*
 * Maps each AnimateCtaButtonType ordinal to a case index for a switch. Cart gives 1, Notify gives
 * 2, and every other constant keeps the array default 0, so it reaches the default branch.
 */
package app.pdp;

import com.dorravex.model.theme.plp.AnimateCtaButtonType;

public abstract class NotifyCtaSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$plp$AnimateCtaButtonType;

    static {
        int[] iArr = new int[AnimateCtaButtonType.values().length];
        iArr[AnimateCtaButtonType.Cart.ordinal()] = 1;
        iArr[AnimateCtaButtonType.Notify.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$plp$AnimateCtaButtonType = iArr;
    }
}
