/*
 * Pairs a basket line with its Product and finds the chosen variation's config by ID.
 */
package app.basket

import com.dorravex.model.api.BundleProductCheckoutItem
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig

data class ProductBasketItem(
    val product: Product,
    val variationId: String,
    val quantity: Int,
    val isInWishlist: Boolean,
    val sellingPlanId: String?,
    val note: String?,
    val bundleProduct: List<BundleProductCheckoutItem>?
) {
    /**
     * Searched again on every read; if no variation matches variationId, a default
     * ProductVariationConfig is returned instead of null.
     */
    val productVariationConfig: ProductVariationConfig
        get() = product.variations.firstOrNull { it.variationId == variationId } ?: ProductVariationConfig()
}
