/*
 * Maps IMAGE to case 1 and VIDEO to case 2 by ordinal, once at class load.
 */
package app.productlist;

import com.dorravex.model.api.product.MediaType;

// Ordinal lookup table used by switch statements over MediaType.
public abstract class MediaTypeSwitch {
    public static final int[] $SwitchMap$com$dorravex$model$api$product$MediaType;

    static {
        // Unlisted MediaType constants stay 0 and match no case.
        int[] iArr = new int[MediaType.values().length];
        iArr[MediaType.IMAGE.ordinal()] = 1;
        iArr[MediaType.VIDEO.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$api$product$MediaType = iArr;
    }
}
