/*
 * Holds serializable settings for a product info bar and turns its price font settings into
 * LabelTheme objects for the original, current and sold-out price labels. In every helper an unset
 * font type falls back to "regular" and an unset size to 12, with a fractional size truncated, so
 * 13.7 becomes 13.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.Serializable

@Serializable
data class VProductInfoBar(
    val hideProductButtons: Boolean? = null,
    val backgroundColor: ColorConfig? = null,
    val priceFontType: String? = null,
    val priceFontSize: Float? = null,
    val priceFontColor: ColorConfig? = null,
    val padding: Int = 0,
    val displayPercentageOff: Boolean = false,
    val discountedPriceFontColor: ColorConfig? = null,
    val hideWishlistButton: Boolean? = null,
    val textAlignment: Alignment? = null
) : VLayoutItemAttributes() {
    /**
     * The text color is saleColor if given, else priceFontColor, else black. A strikethrough is
     * set only when showStrikeThrough is true. The label keeps 8 bottom padding and one line.
     */
    fun generateOriginalPriceLabelTheme(saleColor: String?, showStrikeThrough: Boolean): LabelTheme {
        return LabelTheme(
            padding = Padding(bottom = 8),
            numberOfLines = 1,
            textStyle = TextStyle(
                fontStyle = priceFontType ?: "regular",
                fontSize = priceFontSize?.toInt() ?: 12,
                textColor = saleColor ?: priceFontColor?.color ?: "#000000",
                textDecoration = if (showStrikeThrough) {
                    "strikethrough"
                } else {
                    null
                }
            )
        )
    }
    fun generatePriceLabelTheme(isOnSale: Boolean): LabelTheme {
        return LabelTheme(
            textStyle = TextStyle(
                fontStyle = priceFontType ?: "regular",
                fontSize = priceFontSize?.toInt() ?: 12,
                textColor = if (isOnSale) {
                    // An on-sale price has no black fallback, so the color stays null when
                    // discountedPriceFontColor is unset.
                    discountedPriceFontColor?.color
                } else {
                    priceFontColor?.color ?: "#000000"
                },
            )
        )
    }

    /**
     * Uses the regular price colors, limited to one line.
     */
    fun generateSoldOutLabelTheme(): LabelTheme {
        return LabelTheme(
            textStyle = TextStyle(
                fontStyle = priceFontType ?: "regular",
                fontSize = priceFontSize?.toInt() ?: 12,
                textColor = priceFontColor?.color ?: "#000000",
            ),
            numberOfLines = 1
        )
    }
}
