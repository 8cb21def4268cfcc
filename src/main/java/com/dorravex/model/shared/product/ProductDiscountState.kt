package com.dorravex.model.shared.product

/**
 * Represents the discount state of a product.
 */
public sealed class ProductDiscountState() {
    public object None : ProductDiscountState()
    /**
     * Holds originalPrice and percentage as strings, so this type does no arithmetic on them.
     */
    public data class Discounted(val originalPrice: String, val percentage: String) : ProductDiscountState()
}
