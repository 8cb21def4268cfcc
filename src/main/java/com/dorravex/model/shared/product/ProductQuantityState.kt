package com.dorravex.model.shared.product

/**
 * Represents the quantity state of a product.
 */
public sealed class ProductQuantityState {
    /**
     * The quantity of the product is unknown.
     */
    public object Unknown : ProductQuantityState()

    /**
     * The quantity of the product is known.
     * @param quantity The quantity of the product.
     * @param variationId The ID of the variation.
     * @param variationName The name of the variation.
     * @param note The note to be shown with product quantity state if any
     */
    public data class Known(
        val quantity: Int,
        val variationId: String,
        val variationName: String,
        val note: String? = null,
        val sellingPlanId: String? = null,
    ) : ProductQuantityState()

    /**
     * The quantity of the product is unknown for wishlist products.
     * @param variationId The ID of the variation.
     * @param variationName The name of the variation.
     * @param note The note to be shown with quantity for wishlist products.
     */
    public data class Wishlist(val variationId: String, val variationName: String, val note: String? = null) : ProductQuantityState()
}
