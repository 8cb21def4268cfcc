/*
 * Holds one basket entry: a product, the index of its chosen variation and a quantity, with
 * defaults for any keys missing from the serialized data.
 */
package com.dorravex.model.api

import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyBasketItem(
    @SerialName("product")
    val product: Product = Product(),
    @SerialName("variationIndex")
    val variationIndex: Int = 0,
    @SerialName("quantity")
    val quantity: Int = 0
) {
    /**
     * The variation is looked up on every access, so an index outside product.variations throws
     * here rather than when the item is decoded.
     */
    val variation: ProductVariationConfig
        get() = product.variations[variationIndex]
}
