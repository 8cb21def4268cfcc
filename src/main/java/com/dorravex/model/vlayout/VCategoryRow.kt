/*
 * Serializable settings for a category row in a vertical layout, with separate title and subtitle
 * text options, colours, padding, product-cell theme and a category id. Every field is nullable
 * and defaults to null, so any key missing from the input simply stays null. The two methods turn
 * the raw title or subtitle fields into a LabelTheme and fill in defaults for unset values.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.plp.ProductListThemeProductCell
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VCategoryRow(
    val titleCapitalised: Boolean? = null,
    val titleFontSize: Int? = null,
    val titleFontColor: ColorConfig? = null,
    val titleFontType: String? = null,
    val subtitleFontSize: Int? = null,
    val subtitleFontColor: ColorConfig? = null,
    val subtitleFontType: String? = null,
    val subtitleCapitalised: Boolean? = null,
    val backgroundColor: ColorConfig? = null,
    val horizontalPadding: Int? = null,
    val productCell: ProductListThemeProductCell? = null,
    val hasFullWidthCard: Boolean? = null,
    @SerialName("cellSize") val cellSizeOverride: CellSizeOverride? = null,
    val categoryId: String? = null,
) : VLayoutItemAttributes() {

    /**
     * Unset values fall back to size 10, style "regular" and no capitalisation, while the colour
     * stays null. For example, with only subtitleFontSize = 14 set, the result is
     * TextStyle("regular", 14, null, false).
     */
    fun generateSubTitleTheme(): LabelTheme {
        val subTitleFontColor = subtitleFontColor?.color
        val subTitleFontSize = subtitleFontSize ?: 10
        val subTitleFontType = subtitleFontType ?: "regular"
        val subTitleCapitalised = subtitleCapitalised ?: false
        val subTitleFont =
            TextStyle(
                fontStyle = subTitleFontType,
                fontSize = subTitleFontSize,
                textColor = subTitleFontColor,
                capitalise = subTitleCapitalised,
            )
        return LabelTheme(textStyle = subTitleFont)
    }

    fun generateTitleTheme(): LabelTheme {
        // Each local shadows the property of the same name, but its initializer still reads the
        // property, because a local is not in scope inside its own initializer.
        val titleFontColor = titleFontColor?.color
        val titleFontSize = titleFontSize ?: 10
        val titleFontType = titleFontType ?: "regular"
        val titleCapitalised = titleCapitalised ?: false
        val titleFont =
            TextStyle(
                fontStyle = titleFontType,
                fontSize = titleFontSize,
                textColor = titleFontColor,
                capitalise = titleCapitalised,
            )
        return LabelTheme(textStyle = titleFont)
    }
}
