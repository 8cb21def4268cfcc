/*
 * Holds the optional styling of a button as read from JSON and turns it into theme objects for
 * drawing. Every method reads only the constructor values and builds new objects, so they can be
 * called in any order. Most methods take an isSelected flag that picks between the normal fields
 * and their "selected" versions. When a field is absent, the method falls back to a fixed default.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
abstract class BaseStyleButton(

    @SerialName("width") val width: Int? = null,
    @SerialName("titles") val titles: List<String>? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("images") val images: List<String> = listOf(),
    @SerialName("capitalised") val capitalised: Boolean? = null,
    @SerialName("fontColor") val fontColor: ColorConfig? = null,
    @SerialName("fontSize") val fontSize: Int? = null,
    @SerialName("fontType") val fontType: String? = null,
    @SerialName("imageUrl") val imageUrl: String? = null,
    @SerialName("imagePosition") val imagePosition: Alignment? = null,
    @SerialName("imageTint") val imageTint: ColorConfig? = null,
    @SerialName("buttonColor") val buttonColor: ColorConfig? = null,
    @SerialName("buttonGradient") val buttonGradient: List<ColorConfig>? = null,
    @SerialName("borderRadius") val borderRadius: Int? = null,
    @SerialName("borderWidth") val borderWidth: Float? = null,
    @SerialName("borderColor") val borderColor: ColorConfig? = null,
    @SerialName("buttonTextDecoration") val buttonTextDecoration: String? = null,
    @SerialName("selectedButtonColor") val selectedButtonColor: ColorConfig? = null,
    @SerialName("selectedButtonTextDecoration") val selectedButtonTextDecoration: String? = null,
    @SerialName("selectedBorderRadius") val selectedBorderRadius: Int? = null,
    @SerialName("selectedBorderWidth") val selectedBorderWidth: Float? = null,
    @SerialName("selectedBorderColor") val selectedBorderColor: ColorConfig? = null,
    @SerialName("selectedSubBorderStyleType") val selectedSubBorderStyleType: String? = null,
    @SerialName("selectedSubBorderColor") val selectedSubBorderColor: ColorConfig? = null,
    @SerialName("selectedSubBorderWidth") val selectedSubBorderWidth: Int? = null,
    @SerialName("selectedFontColor") val selectedFontColor: ColorConfig? = null,
    @SerialName("selectedFontSize") val selectedFontSize: Int? = null,
    @SerialName("selectedFontType") val selectedFontType: String? = null,
    @SerialName("selectedTitles") val selectedTitles: List<String>? = null,

    ): VLayoutItemAttributes() {


    companion object {}

    // Builds the selected-state sub border line from selectedSubBorderStyleType. Only the exact
    // strings "top" and "bottom" match; any other value, including null, returns null. Width falls
    // back to 0 and color to "#FFFFFF", and the corner radius reuses selectedBorderRadius.
    fun generateSubBorderLine(): BorderStyle? {
        if (selectedSubBorderStyleType == "top") {
            // The "top" case passes the inner style as the first positional argument of
            // BorderStyle, while the "bottom" case passes it to the named bottom parameter.
            return BorderStyle(
                BorderStyle(
                    width = selectedSubBorderWidth ?: 0,
                    color = selectedSubBorderColor?.color ?: "#FFFFFF",
                    cornerRadius = selectedBorderRadius ?: 0
                )
            )
        } else if (selectedSubBorderStyleType == "bottom") {
            return BorderStyle(
                bottom = BorderStyle(
                    width = selectedSubBorderWidth ?: 0,
                    color = selectedSubBorderColor?.color ?: "#FFFFFF",
                    cornerRadius = selectedBorderRadius ?: 0
                )
            )
        }
        return null
    }

    // Each font field falls back on its own. For example, a selected button with only
    // selectedFontSize = 16 gets "regular", 16 and "#000000". capitalised is shared by both
    // states, and the text is always centered.
    fun generateTitleLabelTheme(isSelected: Boolean): LabelTheme {
        val textTheme = if (isSelected) {
            TextStyle(
                fontStyle = selectedFontType ?: "regular",
                fontSize = selectedFontSize ?: 12,
                textColor = selectedFontColor?.color ?: "#000000",
                capitalise = capitalised ?: false,
                textDecoration = selectedButtonTextDecoration
            )
        } else {
            TextStyle(
                fontStyle = fontType ?: "regular",
                fontSize = fontSize ?: 12,
                textColor = fontColor?.color ?: "#000000",
                capitalise = capitalised ?: false,
                textDecoration = buttonTextDecoration
            )
        }
        return LabelTheme(
            textAlignment = LabelAlignment.Center,
            textStyle = textTheme
        )
    }

    // A selected button gets only the sub border line, which may be null, not a full border built
    // from the selected border fields. An unselected button gets a full border whose borderWidth
    // is truncated to Int, so 1.8 becomes 1.
    fun getButtonBorder(isSelected: Boolean): BorderStyle? {
        return when(isSelected) {
            true -> {
                generateSubBorderLine()
            }
            false -> {
                BorderStyle(
                    width = (borderWidth ?: 0f).toInt(),
                    color = borderColor?.color ?: "#FFFFFF",
                    cornerRadius = borderRadius ?: 0
                )
            }
        }
    }

    // The selected color falls back first to buttonColor and then to "#FFFFFF", so a config with
    // only buttonColor gives the same color in both states.
    fun getButtonColor(isSelected: Boolean): String {
        return when(isSelected) {
            true -> {
                selectedButtonColor?.color ?: buttonColor?.color ?: "#FFFFFF"
            }
            false -> {
                buttonColor?.color ?: "#FFFFFF"
            }
        }
    }

    // A non-negative index reads titles by position and returns null when titles is null or the
    // index is out of range. The default -1, or any negative index, returns the single title
    // instead.
    fun getTitle(buttonIndex: Int = -1): String? {
        return if (buttonIndex >= 0) {
            titles?.getOrNull(buttonIndex)
        } else {
            title
        }
    }

    // Follows the same index rule as getTitle but reads images. A negative index always returns
    // null; it never falls back to imageUrl.
    fun getImage(buttonIndex: Int = -1): String? {
        return if (buttonIndex >= 0) {
            images.getOrNull(buttonIndex)
        } else {
            null
        }
    }

    // Returns true only when imageUrl is set and imagePosition equals the requested position, so a
    // null imagePosition never matches.
    fun showImageButton(position: Alignment): Boolean {
        return imageUrl != null && imagePosition == position
    }

}
