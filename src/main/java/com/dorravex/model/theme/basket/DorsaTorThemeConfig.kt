package com.dorravex.model.theme.basket

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.Serializable

/**
 * Theme of the combined basket and wishlist screen: its cell fonts and colours, the checkout
 * button and when the tab titles show item counts.
 */
@Serializable
data class DorsaTorThemeConfig(
    val tabTitleCounterBehaviour: CounterSetting? = null,
    val displayShadowOnCells: Boolean? = null,
    val brandColor: ColorConfig? = null,
    val brandFontSize: Int? = null,
    val brandFontType: String? = null,
    val productTitleColor: ColorConfig? = null,
    val productTitleFontSize: Int? = null,
    val productTitleFontType: String? = null,
    val priceColor: ColorConfig? = null,
    val priceFontSize: Int? = null,
    val priceFontType: String? = null,
    val onSalePriceFontColor: ColorConfig? = null,
    val onSalePriceFontSize: Int? = null,
    val onSalePriceFontType: String? = null,
    val originalPriceFontColor: ColorConfig? = null,
    val originalPriceFontSize: Int? = null,
    val originalPriceFontType: String? = null,
    val percentageFontColor: ColorConfig? = null,
    val percentageFontSize: Int? = null,
    val percentageFontType: String? = null,
    val checkoutButtonColor: ColorConfig? = null,
    val checkoutButtonFontColor: ColorConfig? = null,
    val checkoutButtonFontSize: Int? = null,
    val checkoutButtonFontType: String? = null,
)
