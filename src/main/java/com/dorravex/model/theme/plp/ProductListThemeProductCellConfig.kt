/*
 * Holds on/off switches for each product cell in a product list, decoded by kotlinx.serialization
 * from JSON keys that match the property names.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first five switches stay null when their key is absent, so unset can be told apart from
 * false; the last four fall back to false instead.
 */
@Serializable
data class ProductListThemeProductCellConfig(
    @SerialName("isAddToBasketEnabled")
    val isAddToBasketEnabled: Boolean? = null,
    @SerialName("isQuantityPickerEnabled")
    val isQuantityPickerEnabled: Boolean? = null,
    @SerialName("isTagsEnabled")
    val isTagsEnabled: Boolean? = null,
    @SerialName("isAddToWishlistEnabled")
    val isAddToWishlistEnabled: Boolean? = null,
    @SerialName("isPriceDisplayed")
    val isPriceDisplayed: Boolean? = null,
    @SerialName("isVariationNameVisible")
    val isVariationNameVisible: Boolean = false,
    @SerialName("isPreOrderSummaryVisible")
    val isPreOrderSummaryVisible: Boolean = false,
    @SerialName("isRemoveCartButtonEnabled")
    val isRemoveCartButtonEnabled: Boolean = false,
    @SerialName("isSwipeImageEnabled")
    val isSwipeImageEnabled: Boolean = false
)
