/*
 * Lookup table from MediaType ordinal to switch case number: IMAGE maps to 1, VIDEO to 2, and any
 * other constant stays 0.
 */
package app.story;

import com.dorravex.model.api.product.MediaType;

public abstract class MediaTypeSwitchMapB {
    public static final int[] $SwitchMap$com$dorravex$model$api$product$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$com$dorravex$model$api$product$MediaType[MediaType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$dorravex$model$api$product$MediaType[MediaType.VIDEO.ordinal()] = 2;
    }
}
