/*
 * Holds a serializable sliding button bar layout item whose styling fields are all optional.
 * generateButtonTheme turns those fields into one LabelTheme, filling in a fixed default for each
 * missing value, so a bar with no styling still renders with white buttons and black Roboto text
 * at size 16.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.Serializable

@Serializable
data class VSlidingButtonBar(
    val padding: Int = 0,
    val buttonTitles: List<String> = emptyList(),
    val buttonColor: ColorConfig? = null,
    val fontColor: ColorConfig? = null,
    val capitalised: Boolean? = null,
    val fontType: String? = null,
    val fontSize: Int? = null,
    val links: List<LinkConfig>? = null,
    val backgroundColor: ColorConfig? = null,
    val borderWidth: Float? = null,
    val borderColor: ColorConfig? = null,
    val borderRadius: Float? = null
) : VLayoutItemAttributes() {

    /**
     * Builds a new theme on each call from the current field values and does not cache it.
     */
    fun generateButtonTheme(): LabelTheme {
        val buttonColor = this.buttonColor?.color ?: "#FFFFFF" // Default color
        val textColor = this.fontColor?.color ?: "#000000"
        val isCapitalised = this.capitalised ?: false
        val fontType = this.fontType ?: "Roboto"
        val fontSize = this.fontSize ?: 16
        val target = TextStyle(fontType, fontSize, textColor, isCapitalised)

        // toInt truncates toward zero, so a width of 2.7 becomes 2, and any value below 1 becomes
        // 0.
        val borderWidth = this.borderWidth?.toInt() ?: 0
        val borderColor = this.borderColor?.color ?: "#FFFFFF"

        val borderRadius = this.borderRadius?.toInt() ?: 0

        val borderTheme = BorderStyle(
            cornerRadius = borderRadius,
            color = borderColor,
            width = borderWidth,
        )

        // The label background comes from buttonColor, falling back to white.
        return LabelTheme(textStyle = target, borderStyle = borderTheme, backgroundColor = buttonColor)
    }
}
