/*
 * Builds three lookup tables, one per configuration enum, that translate a constant's ordinal into
 * a small number. Each array is sized by the enum's values().length and filled once in the static
 * initializer. Any slot whose constant is not listed stays 0, and a constant added to an enum
 * later still has an in-range slot. A reader takes constant.ordinal() as the index and branches on
 * the stored number.
 */
package app.pdp;

import com.dorravex.model.config.ProductConditionType;
import com.dorravex.model.config.RecommendationTypes;
import com.dorravex.model.config.VisibilityCondition;

public abstract class ConfigSwitchMaps
{
  /**
   * Indexed by ProductConditionType ordinal; listed constants hold 1 to 8.
   */
  public static final int[] $SwitchMap$com$dorravex$model$config$ProductConditionType;
  /**
   * Indexed by RecommendationTypes ordinal; listed constants hold 1 to 9.
   */
  public static final int[] $SwitchMap$com$dorravex$model$config$RecommendationTypes;
  /**
   * Indexed by VisibilityCondition ordinal; listed constants hold 1 to 8.
   */
  public static final int[] $SwitchMap$com$dorravex$model$config$VisibilityCondition;

  /**
   * Numbers run from 1 in the order the constants are listed. For example,
   * RecommendationTypes.Category.ordinal() leads to 9 and ProductConditionType.TAG to 1, while 0
   * is left for anything unlisted.
   */
  static
  {
    int[] conditionTypes = new int[ProductConditionType.values().length];
    conditionTypes[ProductConditionType.TAG.ordinal()] = 1;
    conditionTypes[ProductConditionType.CustomerTag.ordinal()] = 2;
    conditionTypes[ProductConditionType.HideIfContainsMetafieldKey.ordinal()] = 3;
    conditionTypes[ProductConditionType.DisplayIfContainsMetafieldKey.ordinal()] = 4;
    conditionTypes[ProductConditionType.HideIfContainsTag.ordinal()] = 5;
    conditionTypes[ProductConditionType.ShowIfContainsMetafieldValue.ordinal()] = 6;
    conditionTypes[ProductConditionType.IsDisplayingSubscriptionSelector.ordinal()] = 7;
    conditionTypes[ProductConditionType.Unknown.ordinal()] = 8;
    $SwitchMap$com$dorravex$model$config$ProductConditionType = conditionTypes;
    int[] recommendationTypes = new int[RecommendationTypes.values().length];
    recommendationTypes[RecommendationTypes.NostoRelatedProducts.ordinal()] = 1;
    recommendationTypes[RecommendationTypes.ProductTag.ordinal()] = 2;
    recommendationTypes[RecommendationTypes.RelatedCategory.ordinal()] = 3;
    recommendationTypes[RecommendationTypes.RecommendedShopify.ordinal()] = 4;
    recommendationTypes[RecommendationTypes.ShopifyLocal.ordinal()] = 5;
    recommendationTypes[RecommendationTypes.ShopTheLook.ordinal()] = 6;
    recommendationTypes[RecommendationTypes.NostoMostBought.ordinal()] = 7;
    recommendationTypes[RecommendationTypes.RecentlyViewed.ordinal()] = 8;
    recommendationTypes[RecommendationTypes.Category.ordinal()] = 9;
    $SwitchMap$com$dorravex$model$config$RecommendationTypes = recommendationTypes;
    int[] visibilityConditions = new int[VisibilityCondition.values().length];
    visibilityConditions[VisibilityCondition.OutOfStockVariation.ordinal()] = 1;
    visibilityConditions[VisibilityCondition.OutOfStock.ordinal()] = 2;
    visibilityConditions[VisibilityCondition.InStock.ordinal()] = 3;
    visibilityConditions[VisibilityCondition.RelatedCategoryRequired.ordinal()] = 4;
    visibilityConditions[VisibilityCondition.RelatedProductsRequired.ordinal()] = 5;
    visibilityConditions[VisibilityCondition.BookmarksRequired.ordinal()] = 6;
    visibilityConditions[VisibilityCondition.LogInRequired.ordinal()] = 7;
    visibilityConditions[VisibilityCondition.IsDisplayingSubscriptionSelector.ordinal()] = 8;
    $SwitchMap$com$dorravex$model$config$VisibilityCondition = visibilityConditions;
  }
}
