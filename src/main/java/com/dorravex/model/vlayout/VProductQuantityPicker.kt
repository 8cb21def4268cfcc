/*
 * Holds the serializable settings for a vertical quantity picker's call-to-action button and turns
 * the button's styling into a LabelTheme. Every field is nullable, so generateCtaButtonLabelTheme
 * replaces each missing value with a fixed fallback before it builds the padding, border and text
 * style it returns.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property reads the JSON key of the same name, and an absent key leaves the property at its
 * null default.
 */
@Serializable
data class VProductQuantityPicker(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("ctaLink")
    val ctaLink: LinkConfig? = null,
    @SerialName("ctaButtonBackgroundColor")
    val ctaButtonBackgroundColor: ColorConfig? = null,
    @SerialName("ctaButtonBorderColor")
    val ctaButtonBorderColor: ColorConfig? = null,
    @SerialName("ctaButtonBorderWidth")
    val ctaButtonBorderWidth: Int? = null,
    @SerialName("ctaButtonCornerRadius")
    val ctaButtonCornerRadius: Int? = null,
    @SerialName("ctaButtonFontColor")
    val ctaButtonFontColor: ColorConfig? = null,
    @SerialName("ctaButtonFontSize")
    val ctaButtonFontSize: Int? = null,
    @SerialName("ctaButtonFontType")
    val ctaButtonFontType: String? = null,
    @SerialName("ctaButtonTitle")
    val ctaButtonTitle: String? = null,
) : BaseQuantityPickerView() {
    fun generateCtaButtonLabelTheme(): LabelTheme {
        // Vertical padding of 8 on top and bottom, none on the sides
        val padding = Padding(8, 0, 8, 0)
        val alignment = LabelAlignment.Center
        // A missing background color falls back to a fixed hex string, and so does the border
        // color below.
        val backgroundColor = ctaButtonBackgroundColor?.color ?: "#FFFFFF"
        val cornerRadii = ctaButtonCornerRadius ?: 0
        // With no width or radius set, the border gets width 0 and square corners.
        val border = BorderStyle(
            cornerRadius = cornerRadii,
            color = ctaButtonBorderColor?.color ?: "#000000",
            width = ctaButtonBorderWidth ?: 0,
        )
        // An unset size becomes 0, not a typical text size.
        val fontSize = ctaButtonFontSize ?: 0
        // Unlike the other colors, the font color has no fallback and may reach TextStyle as null.
        val fontColor = ctaButtonFontColor?.color
        val fontType = ctaButtonFontType ?: "regular"
        val font = TextStyle(
            fontType,
            fontSize,
            fontColor,
        )
        return LabelTheme(
            textAlignment = alignment,
            textStyle = font,
            padding = padding,
            borderStyle = border,
            backgroundColor = backgroundColor,
        )
    }
}
