/*
 * Loads recommendations for a product page from the product's tags that start with configured
 * prefixes and adds them to the view model's recommended list state. One matching tag goes to
 * fetchStore unchanged. Several have their prefix removed and go to fetchByCodes together. No
 * match or no product leaves the state untouched.
 */
package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.flow.update

suspend fun ModularProductViewModel.loadProductTagRecommendations(
    productState: ProductState,
    productTagsPrefix: List<String>,
    productRecommendationTypes: ProductRecommendationTypes
) {
    val products = productState.product
    // Blank prefixes are skipped because an empty prefix would match every tag.
    val productIds = products?.tagsSeparated?.filter { tag ->
        productTagsPrefix.any { prefix -> !prefix.isBlank() && tag.startsWith(prefix) }
    }

    val response = when {
        productIds?.size == 1 -> vennApiClient.fetchStore(productIds.first())
        productIds != null && productIds.size > 1 -> {
            // Example: prefix "rec_" and tags "rec_a", "rec_b" give codes "a", "b"; replace
            // removes every occurrence of the first matching prefix, not only the leading one.
            val recommendationIds = productIds.map {
                // The configured prefix that the tag starts with is removed before the codes are
                // looked up.
                it.replace(productTagsPrefix.first { prefix -> !prefix.isBlank() && it.startsWith(prefix) }, "")
            }
            vennApiClient.fetchByCodes(recommendationIds)
        }

        else -> null
    }
    response?.let {
        // The entry's key is a new ProductRecommendationTypes of type ProductTag that keeps the
        // caller's id and moduleType.
        pdpState.update {
            it.copy(
                recommendedListState = it.recommendedListState.plus(
                    ProductRecommendationTypes(
                        productRecommendationTypes.id,
                        RecommendationTypes.ProductTag,
                        moduleType = productRecommendationTypes.moduleType
                    ) to mapToProductStates(response)
                )
            )
        }
    }
}
