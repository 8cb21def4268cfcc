/*
 * Holds a serializable product-list navigation bar theme and converts it to a general
 * NavigationBarTheme, filling defaults where values are missing.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarOptions
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any key is absent; some flags default to
 * false rather than null, so an absent key reads like an explicit false.
 */
@Serializable
data class ProductListThemeNavigationBar(
    val title: LabelTheme? = null,
    val isExpandable: Boolean? = null,
    val height: Int? = null,
    val isLayoutSwitchEnabled: Boolean? = null,
    val isCustomColumnSizeEnabled: Boolean? = false,
    val isSortingEnabled: Boolean? = false,
    val isFilteringEnabled: Boolean? = null,
    val displayWishlistIcon: Boolean? = false,
    val displayBasketIcon: Boolean? = false,
    val displayDivider: Boolean? = false,
    val backgroundColor: String? = null,
    val iconTint: String? = null,
    val borderStyle: BorderStyle? = null,
    val backButton: LabelTheme? = null,
    val filterButton: LabelTheme? = null,
    val sortButton: LabelTheme? = null,
    val padding: Padding? = null,
    val options: NavigationBarOptions = NavigationBarOptions(),
) {
    /**
     * Only title, height, padding and options pass through unchanged; an unset background becomes
     * the fixed hex string, a null border becomes BorderStyle.empty, and the flags and button
     * themes are not carried over.
     */
    fun toNavigationBarTheme(): NavigationBarTheme {
        return NavigationBarTheme(
            title = title,
            height = height,
            backgroundColor = backgroundColor ?: "#00FFFFFF",
            border = borderStyle ?: BorderStyle.empty,
            options = options,
            padding = padding,
        )
    }
}
