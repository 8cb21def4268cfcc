/*
 * Holds the display settings of a single-option variation selector as a serializable model, and
 * turns three of its field groups into label themes. Every property has a default, so a decoded
 * payload that omits a key gets null, an empty option name or false instead of failing.
 * generateIsOutOfStockLabelTheme reads the secondary fields, generateIsSelectedLabelTheme reads
 * the selected fields and generateNormalButtonLabelTheme reads the unprefixed ones. All three
 * share capitalised and buttonPadding. The builders only read immutable properties, so they can be
 * called in any order, and repeated calls give equal results.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type discriminator written for this class when it is serialized
 * polymorphically, so renaming it changes what payloads must contain to decode into this type. The
 * unprefixed fields describe the base button, and the secondary and selected groups describe
 * border, background and font color for the other two states.
 */
@Serializable
@SerialName("VSingleVariationSelector")
data class VSingleVariationSelector(
    val backgroundColor: ColorConfig? = null,
    val alignment: Alignment? = null,
    val optionName: String = "",
    val padding: Int? = null,
    val alwaysShow: Boolean = false,
    val borderWidth: Float? = null,
    val borderColor: ColorConfig? = null,
    val borderRadius: Int? = null,
    val minButtonWidth: Float? = null,
    val cellSpacing: Int? = null,
    val secondaryButtonColor: ColorConfig? = null,
    val secondaryBorderWidth: Float? = null,
    val secondaryBorderColor: ColorConfig? = null,
    val secondaryBorderRadius: Int? = null,
    val secondaryFontColor: ColorConfig? = null,
    val secondaryButtonBorderType: String? = null,
    val selectedBorderWidth: Float? = null,
    val selectedBorderColor: ColorConfig? = null,
    val selectedBorderRadius: Int? = null,
    val selectedFontColor: ColorConfig? = null,
    val selectedFontSize: Int? = null,
    val selectedFontType: String? = null,
    val selectedButtonBorderType: String? = null,
    val selectedButtonColor: ColorConfig? = null,
    val fontColor: ColorConfig? = null,
    val buttonColor: ColorConfig? = null,
    val buttonBorderType: String? = null,
    val outOfStockCrossColor: ColorConfig? = null,
    val outOfStockCrossStyle: String? = null,
    val fontSize: Int? = null,
    val capitalised: Boolean? = null,
    val customFont: Boolean? = null,
    val buttonPadding: Float? = null,
    val fontType: String? = null,
    val type: VSingleVariationSelectorType? = null,
    val preOrderUnSelectedLabel: LabelTheme? = null,
    val preOrderSelectedLabel: LabelTheme? = null,
    val tagMetafield: MetaFieldConfig? = null,
) : VLayoutItemAttributes() {

    // A missing or zero button padding falls back to 16 on every side.
    fun generateIsOutOfStockLabelTheme(): LabelTheme =
        LabelTheme(
            borderStyle = BorderStyle(
                cornerRadius = secondaryBorderRadius ?: 0,
                color = secondaryBorderColor?.color ?: "#FFFFFF",
                width = secondaryBorderWidth?.toInt() ?: 0,
            ),
            backgroundColor = secondaryButtonColor?.color ?: "#FFFFFF",
            textStyle = TextStyle(
                fontSize = fontSize ?: 12,
                textColor = secondaryFontColor?.color,
                capitalise = capitalised ?: false,
            ),
            padding = Padding(
                top = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
                right = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
                bottom = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
                left = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
            ),
        )

    // Uses the same fallbacks as the other builders: radius 0, border and background "#FFFFFF",
    // font size 12, and a null text color when selectedFontColor is absent. Border widths are
    // truncated, so a selectedBorderWidth of 1.8 becomes 1. Padding comes from the shared
    // buttonPadding: 2.5 gives 2 on each side, while 0.4 passes the non-zero check and truncates
    // to 0 rather than 16.
    fun generateIsSelectedLabelTheme(): LabelTheme =
        LabelTheme(
            borderStyle = BorderStyle(
                cornerRadius = selectedBorderRadius ?: 0,
                color = selectedBorderColor?.color ?: "#FFFFFF",
                width = selectedBorderWidth?.toInt() ?: 0,
            ),
            backgroundColor = selectedButtonColor?.color ?: "#FFFFFF",
            textStyle = TextStyle(
                fontSize = selectedFontSize ?: 12,
                textColor = selectedFontColor?.color,
                capitalise = capitalised ?: false,
            ),
            padding = Padding(
                top = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
                right = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
                bottom = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
                left = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
            ),
        )


    // Builds the unselected, in-stock look from the unprefixed fields. The out-of-stock theme
    // reads the same fontSize because there is no secondary font size. Changing fontSize therefore
    // resizes both of those states, while the selected state follows selectedFontSize alone.
    fun generateNormalButtonLabelTheme(): LabelTheme =
        LabelTheme(
            borderStyle = BorderStyle(
                cornerRadius = borderRadius ?: 0,
                color = borderColor?.color ?: "#FFFFFF",
                width = borderWidth?.toInt() ?: 0,
            ),
            backgroundColor = buttonColor?.color ?: "#FFFFFF",
            textStyle = TextStyle(
                fontSize = fontSize ?: 12,
                textColor = fontColor?.color,
                capitalise = capitalised ?: false,
            ),
            padding = Padding(
                top = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
                right = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
                bottom = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
                left = buttonPadding?.takeIf { it != 0f }?.toInt() ?: 16,
            ),
        )
}
