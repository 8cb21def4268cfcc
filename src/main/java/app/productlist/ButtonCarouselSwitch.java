/*
 * Maps IMAGE_AND_TEXT to case 1 and IMAGE to case 2 by ordinal, built once when the class loads.
 */
package app.productlist;

import com.dorravex.model.config.ButtonCarouselCollectionStyle;

// Ordinal lookup table used by switch statements over ButtonCarouselCollectionStyle.
public abstract class ButtonCarouselSwitch {
    public static final int[] $SwitchMap$com$dorravex$model$config$ButtonCarouselCollectionStyle;

    static {
        // Sized from values(), so any other constant keeps 0 and matches no numbered case.
        int[] iArr = new int[ButtonCarouselCollectionStyle.values().length];
        iArr[ButtonCarouselCollectionStyle.IMAGE_AND_TEXT.ordinal()] = 1;
        iArr[ButtonCarouselCollectionStyle.IMAGE.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$config$ButtonCarouselCollectionStyle = iArr;
    }
}
