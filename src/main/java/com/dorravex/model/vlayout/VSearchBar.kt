/*
 * Describes a search bar layout item read from serialized config and turns its placeholder styling
 * into the theme objects the UI layer consumes. Every property has a default, so a config that
 * omits a key still decodes. The placeholder font, size and color feed both the text field theme
 * and the placeholder label theme. Missing values fall back the same way in both: font style
 * "light", size 0 and color "#000000". The four pad floats are exposed as an integer Padding.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.FontType
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.TextFieldTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "VSearchBar" is the name kotlinx.serialization uses for this class, including as
 * its type name when it is decoded polymorphically as a layout item.
 */
@Serializable
@SerialName("VSearchBar")
data class VSearchBar (
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("placeholder")
    val placeholder: String? = null,
    @SerialName("placeholderTextColor")
    val placeholderTextColor: ColorConfig? = null,
    @SerialName("placeholderFontSize")
    val placeholderFontSize: Float? = null,
    @SerialName("placeholderFontStyle")
    val placeholderFontStyle: FontType? = null,
    @SerialName("topPad")
    val topPad: Float = 0f,
    @SerialName("leftPad")
    val leftPad: Float = 0f,
    @SerialName("rightPad")
    val rightPad: Float = 0f,
    @SerialName("bottomPad")
    val bottomPad: Float = 0f,
    @SerialName("borderColor")
    val borderColor: ColorConfig? = null,
    @SerialName("borderRadius")
    val borderRadius: Float? = 0f,
    @SerialName("borderWidth")
    val borderWidth: Float? = 0f,
    @SerialName("borderTop")
    val borderTop: Boolean = false,
    @SerialName("borderLeft")
    val borderLeft: Boolean = false,
    @SerialName("borderBottom")
    val borderBottom: Boolean = false,
    @SerialName("borderRight")
    val borderRight: Boolean = false,
    @SerialName("borderInset")
    val borderInset: Float = 0f,
    @SerialName("searchIconUrl")
    val searchIconUrl: String? = "",
    @SerialName("foregroundColor")
    val foregroundColor: ColorConfig? = null
): VLayoutItemAttributes() {

    /**
     * Builds the enabled and disabled states from identical inputs, so the field looks the same
     * whether or not it is enabled. The field background comes from foregroundColor, not
     * backgroundColor. placeholderTextColor sets both the typed text color and the placeholder
     * color. A size of 15.8 truncates to 15.
     */
    fun generateEditTextField(): TextFieldTheme {
        return TextFieldTheme(
            enabled = TextFieldTheme(
                null,
                null,
                backgroundColor = this.foregroundColor?.color,
                textStyle = TextStyle(
                    fontStyle = this.placeholderFontStyle?.name ?: "light",
                    fontSize = this.placeholderFontSize?.toInt() ?: 0,
                    textColor = this.placeholderTextColor?.color ?: "#000000",
                    false,
                    null,
                    1f,
                    null,
                    placeholderColor = this.placeholderTextColor?.color ?: "#000000"
                ),
                padding = Padding.empty,
                null
            ),
            disabled = TextFieldTheme(
                null,
                null,
                backgroundColor = this.foregroundColor?.color,
                textStyle = TextStyle(
                    fontStyle = this.placeholderFontStyle?.name ?: "light",
                    fontSize = this.placeholderFontSize?.toInt() ?: 0,
                    textColor = this.placeholderTextColor?.color ?: "#000000",
                    false,
                    null,
                    1f,
                    null,
                    placeholderColor = this.placeholderTextColor?.color ?: "#000000"
                ),
                padding = Padding.empty,
                null
            )
        )
    }

    /**
     * Uses the same text style and fallbacks as the edit field, so the label and the field
     * placeholder match. Padding and border are both empty.
     */
    fun generatePlaceHolderTheme(): LabelTheme {
        return LabelTheme(
            textStyle = TextStyle(
                fontStyle = this.placeholderFontStyle?.name ?: "light",
                fontSize = this.placeholderFontSize?.toInt() ?: 0,
                textColor = this.placeholderTextColor?.color ?: "#000000",
                false,
                null,
                1f,
                null,
                placeholderColor = this.placeholderTextColor?.color ?: "#000000"
            ),
            padding = Padding.empty,
            borderStyle = BorderStyle.empty,
            backgroundColor = "#00FFFFFF"
        )
    }

    /**
     * Builds a new Padding on every read. Each float is truncated toward zero, so topPad 7.9 gives
     * 7 and -0.5 gives 0.
     */
    val padding: Padding
        get() = Padding(
            top = topPad.toInt(),
            right = rightPad.toInt(),
            bottom = bottomPad.toInt(),
            left = leftPad.toInt()
        )
}
