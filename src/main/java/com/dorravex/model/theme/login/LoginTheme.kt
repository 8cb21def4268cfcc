/*
 * Holds the login screen's styling as optional fields decoded with kotlinx.serialization, and
 * derives complete themes from them when fields are missing. Text field themes are built from
 * textfieldStyle, tab button themes fall back to fixed defaults, and the enabled text fields fall
 * back to a default EnabledTextFields. All derived values come only from the immutable constructor
 * properties, so the methods can be called in any order.
 */
package com.dorravex.model.theme.login

import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.CheckboxTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any subset of keys decodes, and absent styles stay null until a
 * generator method fills them in.
 */
@Serializable
data class LoginTheme(
    val navigationBar: NavigationBarTheme? = null,
    val closeButton: LabelTheme? = null,
    val logo: ImageTheme? = null,
    val loginButton: LabelTheme? = null,
    val signupButton: LabelTheme? = null,
    val cancelButton: LabelTheme? = null,
    val textFieldTheme: TextFieldTheme? = null,
    val forgotPasswordButton: LabelTheme? = null,
    val loginLogoSize: CellSizeOverride? = null,
    val modalCloseSize: CellSizeOverride? = null,
    val placeholderStyle: LabelTheme? = null,
    val loginLogoPadding: Padding? = null,
    val textfieldStyle: LabelTheme? = null,
    val legalLabelStyle: LabelTheme? = null,
    val enabledTextfields: EnabledTextFields? = null,
    val guestButton: LabelTheme? = null,
    val selectedButton: LabelTheme? = null,
    val unselectedButton: LabelTheme? = null,
    val sso: SsoTheme? = null,
    val useIconInTextField: Boolean = true,
    val checkboxListTheme: List<CheckboxTheme>? = null,
    @SerialName("backgroundImage")
    val backgroundImage: ImageTheme? = null,
    @SerialName("formBackgroundColor")
    val formBackgroundColor: String? = null,
    val headerText: LabelTheme? = null,
    val bodyText: LabelTheme? = null
) {

    /**
     * Computed on each read, so when enabledTextfields is null every access builds a new default
     * EnabledTextFields instead of caching one.
     */
    val actualEnabledTextfields: EnabledTextFields
        get() {
            return enabledTextfields ?: EnabledTextFields()
        }

    /**
     * Copies five properties of textfieldStyle into the enabled state only; if textfieldStyle is
     * null, every copied property is null.
     */
    fun generateTextFieldTheme(): TextFieldTheme = TextFieldTheme(
        enabled = TextFieldTheme(
            backgroundColor = textfieldStyle?.backgroundColor,
            textStyle = textfieldStyle?.textStyle,
            padding = textfieldStyle?.padding,
            borderStyle = textfieldStyle?.borderStyle,
            textAlignment = textfieldStyle?.textAlignment
        )
    )

    /**
     * The selected state uses a #414141 text colour with #FFFFFF border and background, while the
     * unselected state uses #B0B0B0 text with #00FFFFFF border and background.
     */
    fun defaultTabButtonTheme(isClick: Boolean): LabelTheme {
        val backgroundColor = if (isClick) "#414141" else "#B0B0B0"
        val borderBackground = if (isClick) "#FFFFFF" else "#00FFFFFF"
        return LabelTheme(
            textAlignment = LabelAlignment.Center,
            textStyle = TextStyle(fontStyle = "regular", fontSize = 16, textColor = backgroundColor, capitalise = true),
            padding = Padding(8, 24, 8, 24),
            borderStyle = BorderStyle(cornerRadius = 8, color = borderBackground, width = 1),
            backgroundColor = if (isClick) "#FFFFFF" else "#00FFFFFF",
        )
    }

    /**
     * Identical to generateTextFieldTheme except for the border fallback below.
     */
    fun generateEulerTextFieldTheme(): TextFieldTheme = TextFieldTheme(
        enabled = TextFieldTheme(
            backgroundColor = textfieldStyle?.backgroundColor,
            textStyle = textfieldStyle?.textStyle,
            padding = textfieldStyle?.padding,
            // Falls back to a thin black bottom border when no border is configured
            borderStyle = textfieldStyle?.borderStyle ?: BorderStyle(
                bottom = BorderStyle(cornerRadius = 0, color = "#000000", width = 1)
            ),
            textAlignment = textfieldStyle?.textAlignment
        )
    )

    /**
     * Each state falls back on its own, so if selectedButton is set but unselectedButton is null,
     * unselected tabs get defaultTabButtonTheme(false).
     */
    fun generateTabButtonTheme(isClick: Boolean): LabelTheme {
        return if (isClick) selectedButton ?: defaultTabButtonTheme(isClick) else unselectedButton ?: defaultTabButtonTheme(isClick)
    }

}
