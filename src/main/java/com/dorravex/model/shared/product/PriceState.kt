/*
 * Models a product price that may carry a discount state; both cases expose their lowest variation
 * price.
 */
package com.dorravex.model.shared.product

/**
 * Represents the pricing information for a product, including any discounts.
 */
public sealed class PriceState {
    public data class None(val lowestPricedVariationPrice: String) : PriceState()
    public data class OriginalPrice(val lowestPricedVariationPrice: String, val discountState: ProductDiscountState) : PriceState()

    public val originalPrice: String
        get() = when(this) {
            is None -> lowestPricedVariationPrice
            is OriginalPrice -> lowestPricedVariationPrice
        }
    /**
     * False for None and for OriginalPrice holding ProductDiscountState.None.
     */
    public val isDiscounted get() = this is OriginalPrice && discountState is ProductDiscountState.Discounted
}
