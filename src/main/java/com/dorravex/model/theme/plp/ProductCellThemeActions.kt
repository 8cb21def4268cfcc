/*
 * Holds optional theming for product-cell actions, decoded with kotlinx.serialization: label
 * themes for the basket, notify, wishlist and shipment actions, plus four strings read from JSON
 * keys ending in Url.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that lacks any of these keys still decodes.
 * The four override properties have Kotlin names that differ from their serial keys, so the JSON
 * must use the annotated names.
 */
@Serializable
data class ProductCellThemeActions(
    @SerialName("addToBasket")
    val addToBasket: LabelTheme? = null,
    @SerialName("notifyMe")
    val notifyMe: LabelTheme? = null,
    @SerialName("removeFromWishlist")
    val removeFromWishlist: LabelTheme? = null,
    @SerialName("addToWishlist")
    val addToWishlist: LabelTheme? = null,
    @SerialName("addToBasketUrl")
    val quickAddOverride: String? = null,
    @SerialName("removeFromBasketUrl")
    val quickRemoveOverride: String? = null,
    @SerialName("addToWishlistUrl")
    val wishlistOverride: String? = null,
    @SerialName("addToWishlistSelectedUrl")
    val wishlistSelectedOverride: String? = null,
    @SerialName("trackShipment")
    val trackShipment: LabelTheme? = null
)
