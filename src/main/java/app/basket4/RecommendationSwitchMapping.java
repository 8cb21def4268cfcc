/*
 * Lookup table from RecommendationTypes ordinals to switch cases: NostoMostBought is 1,
 * RecentlyViewed 2, NostoRelatedProducts 3. Any other constant stays at the array default of 0.
 */
package app.basket4;

import com.dorravex.model.config.RecommendationTypes;

public abstract class RecommendationSwitchMapping {
    public static final int[] $SwitchMap$com$dorravex$model$config$RecommendationTypes;

    static {
        int[] is = new int[RecommendationTypes.values().length];
        is[RecommendationTypes.NostoMostBought.ordinal()] = 1;
        is[RecommendationTypes.RecentlyViewed.ordinal()] = 2;
        is[RecommendationTypes.NostoRelatedProducts.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$config$RecommendationTypes = is;
    }
}
