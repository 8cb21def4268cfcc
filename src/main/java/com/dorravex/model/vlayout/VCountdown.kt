/*
 * Holds the serialized settings of a countdown layout item, with every field optional and
 * defaulting to null, and turns its font settings into two label themes: one for the timer digits
 * and one for the digits' text labels. Each builder falls back to fixed defaults for missing
 * settings, so a partly filled config still yields complete themes.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.FontType
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VCountdown(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("timerFontType")
    val timerFontType: FontType? = null,
    @SerialName("timerFontSize")
    val timerFontSize: Int? = null,
    @SerialName("timerFontColor")
    val timerFontColor: ColorConfig? = null,
    @SerialName("labelFontSize")
    val labelFontSize: Int? = null,
    @SerialName("labelFontColor")
    val labelFontColor: ColorConfig? = null,
    @SerialName("labelFontType")
    val labelFontType: FontType? = null,
    @SerialName("timestamp")
    val timestamp: String? = null,
    @SerialName("endTimeZoneId")
    val endTimeZoneId: String? = null,
    @SerialName("metafieldKey")
    val metafieldKey: String? = null,
    @SerialName("link")
    val link: LinkConfig? = null
) : VLayoutItemAttributes() {
    fun generateDigitLabelTheme(): LabelTheme {
        // A missing size falls back to 18; a supplied value passes through with no range check.
        val size = timerFontSize ?: 18
        // The color stays null when no timerFontColor is set.
        val color = timerFontColor?.color
        // The font type's name becomes the fontStyle string, or "bold" when none is set.
        val fontType = timerFontType?.name ?: "bold"

        val textStyle = TextStyle(
            fontStyle = fontType,
            fontSize = size,
            textColor = color
        )

        return LabelTheme(
            textStyle = textStyle
        )
    }

    fun generateDigitTextLabelTheme(): LabelTheme {
        // Only the top side gets padding (4); the other sides are zero.
        val padding = Padding(
            top = 4,
            left = 0,
            bottom = 0,
            right = 0
        )

        // The defaults here are size 12 and "regular", against 18 and "bold" for the digits.
        val size = labelFontSize ?: 12
        val color = labelFontColor?.color
        val fontType = labelFontType?.name ?: "regular"

        val textStyle = TextStyle(
            fontStyle = fontType,
            fontSize = size,
            textColor = color
        )

        return LabelTheme(
            textStyle = textStyle,
            padding = padding
        )
    }
}
