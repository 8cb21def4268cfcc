/*
 * Serializable theme for a text field where every property is optional, with nested enabled and
 * disabled variants of the same type. generateErrorTheme derives a LabelTheme for error text from
 * this theme's own colors and styles. When a value is unset, it substitutes fixed defaults.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.Serializable

@Serializable
data class TextFieldTheme(
    val enabled: TextFieldTheme? = null,
    val disabled: TextFieldTheme? = null,

    val backgroundColor: String? = null,
    val textStyle: TextStyle? = null,
    val padding: Padding? = null,
    val borderStyle: BorderStyle? = null,
    val errorColor: String? = null,
    val errorTextStyle: TextStyle? = null,

    val errorText: LabelTheme? = null,

    val textAlignment: LabelAlignment? = null,
    val margin: Padding? = null
) {
    fun generateErrorTheme(): LabelTheme {
        // The bottom padding is always 10, whatever the padding and margin fields hold.
        val padding = com.dorravex.model.theme.base.Padding(
            bottom = 10
        )
        val background = this.backgroundColor ?: "#00FFFFFF"
        // Fallback order: errorTextStyle first; otherwise textStyle recoloured with errorColor, or
        // "#FF0000" if that is unset; otherwise a fixed "regular" style at size 10.
        val textStyle: TextStyle = this.errorTextStyle ?: this.textStyle?.copy(
            textColor = this.errorColor ?: "#FF0000"
        ) ?: TextStyle(
            "regular",
            10,
            "#FF0000",
            false,
            null,
            null,
            null,
            null
        )

        return LabelTheme(
            padding = padding,
            backgroundColor = background,
            textStyle = textStyle
        )
    }
}
