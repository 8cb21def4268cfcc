/*
 * Describes one recommendation module: its type, its module type, and optional tag prefixes and
 * category.
 */
package app.pdp

import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.RecommendationTypes

data class ProductRecommendationTypes(
    val uuid: String,
    val type: RecommendationTypes,
    val tagPrefixes: List<String>? = null,
    val moduleType: ModuleType,
    val categoryId: String? = null,
    val categoryName: String? = null,
) {
    /**
     * The empty companion lets extension functions be declared on ProductRecommendationTypes
     * itself.
     */
    companion object
}
