/*
 * Turns API variation configs into variation states and drops any that cannot be built. map sends
 * each config through toVariationState, which collects up to three options. Each option goes
 * through the single-option converter, which skips null options and options with a blank name or
 * value. An IllegalArgumentException thrown while building one variation drops only that
 * variation, not the whole list.
 */
package com.dorravex.model.shared.product

import com.dorravex.model.api.product.OptionValueConfig
import com.dorravex.model.api.product.ProductVariationConfig

class ProductVariationMapper() {
    private fun OptionValueConfig.toOptionState(): ProductVariationOptionState? {
        // Copying into locals lets the null/blank check smart-cast both to String.
        val name = name
        val value = value
        return if (!name.isNullOrBlank() && !value.isNullOrBlank()) {
            ProductVariationOptionState(name = name, value = value)
        } else {
            null
        }
    }

    private fun List<OptionValueConfig?>.toOptionState(): List<ProductVariationOptionState> =
        mapNotNull { it?.toOptionState() }

    private fun ProductVariationConfig.toVariationState(): ProductVariationState? =
        try {
            // Wrapping each possibly-null option in its own list reuses the null-skipping list
            // converter and keeps the order option1, option2, option3.
            val optionsList =
                listOf(listOf(option1), listOf(option2), listOf(option3))
                    .flatMap { it.toOptionState() }

            ProductVariationState(
                id = variationId,
                name = variationName,
                isInStock = quantity > 0,
                maxQuantity = quantity,
                isPreOrder = isPreOrder,
                preOrderDate = preOrderDate,
                options = optionsList,
                sellingPlans = sellingPlans,
                selectedSellingPlan = sellingPlans.firstOrNull(),
                price = price,
                originalPrice = originalPrice?.toDouble() ?: price,
                isOnSale = isOnSale(),
                metaFields = metaFields,
                prices = prices,
                originalPrices = originalPrices,
            )
        } catch (e: IllegalArgumentException) {
            null
        }

    fun map(variationConfig: List<ProductVariationConfig>): List<ProductVariationState> = variationConfig.mapNotNull { it.toVariationState() }
}
