/*
 * Holds the product page theme decoded with kotlinx.serialization, covering the navigation bar,
 * sticky call-to-action, variation tray, add-to-basket and buy-now button styling, and the basket
 * badge. Every property is nullable and defaults to null, so a payload that leaves out any key
 * still decodes and that setting stays null.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The navigation bar theme is read from the "navigationBar" key, while every other key matches its
 * property name.
 */
@Serializable
data class ProductPageThemeConfig(
    @SerialName("navigationBar")
    val navigationBarTheme: NavigationBarTheme? = null,
    val animatedStickyCta: Map<AnimatedCtaState, List<AnimatedCtaButton>>? = null,
    val stickyCta: ProductPageThemeCtaConfig? = null,
    val variationSelectorTrayTheme: VariationSelectorTrayTheme? = null,
    val addToBasketButtonBorderColor: ColorConfig? = null,
    val addToBasketButtonBorderWidth: Int? = null,
    val addToBasketButtonCapitalized: Boolean? = null,
    val addToBasketButtonColor: ColorConfig? = null,
    val addToBasketButtonCornerRadius: Int? = null,
    val addToBasketButtonFontSize: Int? = null,
    val addToBasketButtonFontType: String? = null,
    val addToBasketButtonTitleColor: ColorConfig? = null,
    val addToBasketButtonButtonFontType: String? = null,
    val buyNowButtonBorderColor: ColorConfig? = null,
    val buyNowButtonBorderWidth: Int? = null,
    val buyNowButtonCapitalized: Boolean? = null,
    val buyNowButtonColor: ColorConfig? = null,
    val buyNowButtonCornerRadius: Int? = null,
    val buyNowButtonFontSize: Int? = null,
    val buyNowButtonFontType: String? = null,
    val buyNowButtonTitleColor: ColorConfig? = null,
    val buyNowButtonButtonFontType: String? = null,
    val basketBadge: LabelTheme? = null
) {
    /**
     * Checks only that the map is present, so an empty animated CTA map still returns true.
     */
    fun useAnimatedCta(): Boolean = animatedStickyCta != null
}
