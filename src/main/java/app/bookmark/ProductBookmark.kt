/*
 * Pairs a bookmarked product with its chosen variation id, if any.
 */
package app.bookmark

import com.dorravex.model.api.product.Product

data class ProductBookmark(
    val product: Product,
    val variationId: String?
)
