package pdp

import app.pdp.ProductRecommendationTypes
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.RecommendationTypes

/**
 * The product page's recommendation module entry under the name its view model builds it by; the
 * entry is app.pdp.ProductRecommendationTypes, which the loaders take.
 */
fun RecommendationModuleConfig(
    uuid: String,
    recommendationType: RecommendationTypes,
    tagPrefixes: List<String>? = null,
    moduleType: ModuleType,
    categoryId: String? = null,
): ProductRecommendationTypes =
    ProductRecommendationTypes(uuid, recommendationType, tagPrefixes, moduleType, categoryId)
