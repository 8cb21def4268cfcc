/*
 * Lookup table built at class load and indexed by ordinal. Only KIWI maps to 1; every other
 * constant stays 0 and matches no case.
 */
package app.category.worker;

import com.dorravex.model.config.SizeGuideService;

// Maps SizeGuideService constants to switch case indices.
public abstract class SizeGuideServiceSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$SizeGuideService;

    static {
        int[] is = new int[SizeGuideService.values().length];
        is[SizeGuideService.KIWI.ordinal()] = 1;
        $SwitchMap$com$dorravex$model$config$SizeGuideService = is;
    }
}
