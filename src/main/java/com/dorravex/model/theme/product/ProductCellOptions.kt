/*
 * Holds the display and action switches for a themed product cell, decoded with
 * kotlinx.serialization. Every flag defaults to false, both key strings default to null, and
 * priceAlignment defaults to LabelAlignment.Start, so a payload that leaves out a field still
 * decodes with that feature off.
 */
package com.dorravex.model.theme.product

import com.dorravex.model.theme.base.LabelAlignment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because SerialName pins each JSON key, a property can be renamed without changing the wire key.
 * Editing a SerialName string changes which key is read.
 */
@Serializable
data class ProductCellOptions(
    @SerialName("isAddToBasketEnabled")
    val isAddToBasketEnabled: Boolean = false,
    @SerialName("isQuantityPickerEnabled")
    val isQuantityPickerEnabled: Boolean = false,
    @SerialName("isAddToWishlistEnabled")
    val isAddToWishlistEnabled: Boolean = false,
    @SerialName("isRemoveWishlistEnabled")
    val isRemoveWishlistEnabled: Boolean = false,
    @SerialName("isTagsEnabled")
    val isTagsEnabled: Boolean = false,
    @SerialName("isVariationNameVisible")
    val isVariationNameVisible: Boolean = false,
    @SerialName("isPreOrderSummaryVisible")
    val isPreOrderSummaryVisible: Boolean = false,
    @SerialName("isRemoveCartButtonEnabled")
    val isRemoveCartButtonEnabled: Boolean = false,
    @SerialName("isSwipeImageEnabled")
    val isSwipeImageEnabled: Boolean = false,
    @SerialName("isTrackingEnabled")
    val isTrackingEnabled: Boolean = false,
    @SerialName("variationOptionKey")
    val variationOptionKey: String? = null,
    @SerialName("variationMetafieldKey")
    val variationMetafieldKey: String? = null,
    @SerialName("priceAlignment")
    val priceAlignment: LabelAlignment = LabelAlignment.Start,
)
