/*
 * Holds the wishlist screen's theme as a kotlinx.serialization data class whose JSON keys match
 * the property names.
 */
package com.dorravex.model.theme.wishlist

import com.dorravex.model.theme.base.EmptyStateTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.basket.BasketUpsellTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.plp.ProductListThemeProductCell
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When their keys are absent on decode, list and emptyState fall back to default-constructed
 * themes, while the other four properties stay null; variationTray is a plain string, not a nested
 * theme object.
 */
@Serializable
data class WishlistTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("list")
    val list: ListTheme = ListTheme(),
    @SerialName("emptyState")
    val emptyState: EmptyStateTheme = EmptyStateTheme(),
    @SerialName("productCell")
    val productCell: ProductListThemeProductCell? = null,
    @SerialName("wishlistUpsell")
    val wishlistUpsell: BasketUpsellTheme? = null,
    @SerialName("variationTray")
    val variationTray: String? = null
)
