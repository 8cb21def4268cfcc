/*
 * Holds the styling for the basket screen as an immutable kotlinx.serialization model, so a theme
 * JSON object decodes straight into it by the key given in each SerialName. It only groups other
 * theme types and does not compute or check any values.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.EmptyStateTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.plp.ProductListThemeProductCell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the input decodes to its default. list and emptyState fall back to fresh
 * default instances and are never null, while every other section becomes null, so callers must
 * null-check those.
 */
@Serializable
data class BasketTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("footer")
    val footer: BasketInfoBarTheme? = null,
    @SerialName("header")
    val header: BasketInfoBarTheme? = null,
    @SerialName("list")
    val list: ListTheme = ListTheme(),
    @SerialName("additionalEndText")
    val additionalEndText: LabelTheme? = null,
    @SerialName("productCell")
    val productCell: ProductListThemeProductCell? = null,
    @SerialName("emptyState")
    val emptyState: EmptyStateTheme = EmptyStateTheme(),
    @SerialName("emptyBasketMessage")
    val emptyBasketMessage: LabelTheme? = null,
    @SerialName("basketMessage")
    val basketMessage: LabelTheme? = null,
    @SerialName("basketUpsell")
    val basketUpsell: BasketUpsellTheme? = null,
    @SerialName("basketRecommendedProduct")
    val basketRecommendedProduct: BasketRecommendedProduct? = null
)
