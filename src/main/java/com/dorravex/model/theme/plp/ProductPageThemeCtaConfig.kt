/*
 * Holds the styling for a product page's call-to-action area, decoded from JSON with
 * kotlinx.serialization, where each field maps to a key of the same name.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be missing from the input; the missing themes and
 * strings stay null and addToWishlist becomes false.
 */
@Serializable
data class ProductPageThemeCtaConfig(
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("addToBasket")
    val addToBasket: LabelTheme? = null,
    @SerialName("buyNow")
    val buyNow: LabelTheme? = null,
    @SerialName("addToWishlist")
    val addToWishlist: Boolean = false,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("quantityPicker")
    val quantityPicker: QuantityPickerTheme? = null,
    @SerialName("wishlist")
    val wishlist: LabelTheme? = null,
    @SerialName("share")
    val share: LabelTheme? = null,
    @SerialName("preOrder")
    val preOrder: LabelTheme? = null,
    @SerialName("preOrderMetafield")
    val preOrderMetafield: String? = null
)
