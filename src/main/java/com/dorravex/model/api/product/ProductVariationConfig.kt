/*
 * Holds one product variation's prices, option values, stock quantity, image, selling plans and
 * pre-order details, read from JSON by kotlinx.serialization, and decides from its two prices
 * whether the variation is on sale.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that leaves out a key still decodes; note the Kotlin name
 * metaFields reads the lowercase key metafields.
 */
@Serializable
data class ProductVariationConfig(
    @SerialName("variationId")
    val variationId: String = "",
    @SerialName("variationName")
    val variationName: String = "",
    @SerialName("price")
    val price: Double = 0.00,
    @SerialName("prices")
    val prices: List<Price> = emptyList(),
    @SerialName("originalPrice")
    val originalPrice: Double? = null,
    @SerialName("originalPrices")
    val originalPrices: List<Price> = emptyList(),
    @SerialName("option1")
    val option1: OptionValueConfig? = null,
    @SerialName("option2")
    val option2: OptionValueConfig? = null,
    @SerialName("option3")
    val option3: OptionValueConfig? = null,
    @SerialName("imageId")
    val imageId: String? = null,
    @SerialName("quantity")
    val quantity: Int = 0,
    @SerialName("metafields")
    val metaFields: List<MetaFieldConfig> = emptyList(),
    @SerialName("sellingPlans")
    val sellingPlans: List<SellingPlan> = emptyList(),
    @SerialName("isPreOrder")
    val isPreOrder: Boolean = false,
    @SerialName("preOrderDate")
    val preOrderDate: String? = null,
) {
    /**
     * The null check lets originalPrice be used as a number; a sale needs it strictly above price,
     * so 20.0 against 15.0 gives true, while equal prices or a null originalPrice give false.
     */
    fun isOnSale(): Boolean {
        return (originalPrice != null) && (originalPrice - price) > 0
    }
}
