/*
 * Holds deserialized styling for a product price bar and turns it into LabelTheme values for two
 * single-line labels: the struck-through original or percentage-off label, and the current price
 * label. Both builders share the same fallbacks: start alignment when textAlignment is null, font
 * type "regular", size 12.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.extension.toLabelAlignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that leaves out any key still decodes.
 */
@Serializable
data class VProductPriceBar(
    @SerialName("textAlignment") val textAlignment: Alignment? = null,
    @SerialName("backgroundColor") val backgroundColor: ColorConfig? = null,
    @SerialName("padding") val padding: Int = 0,
    @SerialName("priceFontColor") val priceFontColor: ColorConfig? = null,
    @SerialName("priceFontType") val priceFontType: String? = null,
    @SerialName("priceFontSize") val priceFontSize: Float? = null,
    @SerialName("onSalePriceFontColor") val onSalePriceFontColor: ColorConfig? = null,
    @SerialName("onSalePriceFontType") val onSalePriceFontType: String? = null,
    @SerialName("onSalePriceFontSize") val onSalePriceFontSize: Float? = null,
    @SerialName("originalPriceFontType") val originalPriceFontType: String? = null,
    @SerialName("originalPriceFontSize") val originalPriceFontSize: Float? = null,
    @SerialName("originalPriceFontColor") val originalPriceFontColor: ColorConfig? = null,
    @SerialName("percentageFontColor") val percentageFontColor: ColorConfig? = null,
    @SerialName("percentageFontType") val percentageFontType: String? = null,
    @SerialName("percentageFontSize") val percentageFontSize: Float? = null,
    @SerialName("displayPercentageOff") val displayPercentageOff: Boolean = false,
    @SerialName("soldOutPrice") val soldOutPrice: LabelTheme? = null,
) : VLayoutItemAttributes() {

    /**
     * The displayPercentageOff flag switches color, font type and size all together to the
     * percentage fields; the strikethrough decoration applies either way.
     */
    fun generateOriginalLabelTheme(): LabelTheme {
        val alignment = textAlignment?.toLabelAlignment() ?: LabelAlignment.Start
        // There is no cross-fallback: if displayPercentageOff is true and percentageFontColor is
        // null, the color stays null even when originalPriceFontColor is set.
        val fontColor = if (displayPercentageOff) percentageFontColor?.color else originalPriceFontColor?.color

        val fontType = if (displayPercentageOff) percentageFontType ?: "regular"
        else originalPriceFontType ?: "regular"

        // Sizes are truncated by toInt, so 13.7 becomes 13, and a null size becomes 12.
        val textSize = if (displayPercentageOff) percentageFontSize?.toInt() ?: 12
        else originalPriceFontSize?.toInt() ?: 12

        return LabelTheme(
            textStyle = TextStyle(
                fontStyle = fontType,
                fontSize = textSize,
                textColor = fontColor,
                textDecoration = "strikethrough",
            ),
            textAlignment = alignment,
            numberOfLines = 1,
        )
    }

    /**
     * The isOnSale flag picks the onSale or regular price fields as one group, and this label gets
     * no text decoration.
     */
    fun generatePriceLabelTheme(isOnSale: Boolean): LabelTheme {
        val alignment = textAlignment?.toLabelAlignment() ?: LabelAlignment.Start

        val fontColor = if (isOnSale) onSalePriceFontColor?.color else priceFontColor?.color
        val fontType = if (isOnSale) onSalePriceFontType ?: "regular" else priceFontType ?: "regular"
        // The same truncation applies here, so an onSalePriceFontSize of 15.9 gives 15.
        val textSize = if (isOnSale) onSalePriceFontSize?.toInt() ?: 12 else priceFontSize?.toInt() ?: 12

        return LabelTheme(
            textStyle = TextStyle(
                fontStyle = fontType,
                fontSize = textSize,
                textColor = fontColor,
            ),
            textAlignment = alignment,
            numberOfLines = 1,
        )
    }
}
