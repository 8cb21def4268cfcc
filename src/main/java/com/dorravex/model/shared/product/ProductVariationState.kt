/*
 * Holds the immutable state of one product variation. The mapper never sets selectedQuantity or
 * subscriptionFrequency, so they stay null unless other code supplies them.
 */
package com.dorravex.model.shared.product

import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.api.product.Price
import com.dorravex.model.api.product.SellingPlan

data class ProductVariationState(
    val id: String,
    val name: String,
    val isInStock: Boolean,
    val maxQuantity: Int,
    val isPreOrder: Boolean,
    val preOrderDate: String?,
    val options: List<ProductVariationOptionState>,
    val sellingPlans: List<SellingPlan> = emptyList(),
    val selectedSellingPlan: SellingPlan? = null,
    val selectedQuantity: Int? = null,
    val price: Double,
    val isOnSale: Boolean,
    val metaFields: List<MetaFieldConfig>? = null,
    val originalPrice: Double,
    val prices: List<Price> = emptyList(),
    val originalPrices: List<Price> = emptyList(),
    val subscriptionFrequency: Int? = null,
) {
    /**
     * Returns the value of the first metafield whose key matches, or null when metaFields is null
     * or nothing matches.
     */
    fun getMetafieldValue(key: String): String? = metaFields?.find { it.key == key }?.value
}
