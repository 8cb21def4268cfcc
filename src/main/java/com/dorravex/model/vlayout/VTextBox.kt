/*
 * Describes a serializable text-box layout item and turns its optional text settings into a
 * LabelTheme. Reading labelTheme fills in a default for each unset style field, builds a
 * TextStyle, and wraps it with the alignment and inset.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.extension.toLabelAlignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is written as the type discriminator when this item is serialized
 * polymorphically.
 */
@Serializable
@SerialName("VTextBox")
data class VTextBox(
    val cornerRadius: Float? = null,
    val backgroundColor: ColorConfig? = null,
    val padding: Int = 0,
    val verticalPadding: Int = 0,
    val bodyText: String? = null,
    val capitalised: Boolean? = null,
    val customFont: Boolean? = null,
    val fontColor: ColorConfig? = null,
    val fontSize: Int? = null,
    val fontType: String? = null,
    val textAlignment: Alignment? = null,
    val link: LinkConfig? = null,
    val showProductButtons: Boolean? = null,
    val displayShareButton: Boolean? = null,
    val productAttribute: String? = null,
    val metafieldKey: String? = null,
    val textInset: Padding? = null,
    val prefix: String? = null,
    val textKerning: Float? = null,
) : VLayoutItemAttributes() {

    /**
     * Rebuilt on every read. The label's padding comes from textInset, not from the padding or
     * verticalPadding integers.
     */
    val labelTheme: LabelTheme
        get() {
            val padding = textInset ?: Padding.empty
            val textAlignment = textAlignment?.toLabelAlignment() ?: LabelAlignment.Center
            val fontType = fontType ?: "regular"
            // An unset fontColor stays null in the TextStyle.
            val fontColor = fontColor?.color
            val capitalised = capitalised ?: false
            // With every field unset, the result is regular, size 16, not capitalised, centered,
            // empty padding, and null kerning.
            val fontSize = fontSize ?: 16

            val textStyle = TextStyle(
                fontStyle = fontType,
                fontSize = fontSize,
                textColor = fontColor,
                capitalise = capitalised,
                textKerning = textKerning,
            )
            return LabelTheme(
                textStyle = textStyle,
                textAlignment = textAlignment,
                padding = padding,
            )
        }
}
