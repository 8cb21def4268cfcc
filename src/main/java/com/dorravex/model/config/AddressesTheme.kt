/*
 * Groups the optional styling settings (navigation bar, colors, labels, text field, save and
 * discard buttons, checkbox and margin) that a serialized config supplies, decoded through
 * kotlinx.serialization.
 */
package com.dorravex.model.config

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.basket.CheckboxTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that omits a key still decodes, and this class
 * supplies no fallback value of its own.
 */
@Serializable
data class AddressesTheme(
    val navigationBar: NavigationBarTheme? = null,
    val backgroundColor: ColorConfig? = null,
    val foregroundColor: ColorConfig? = null,
    val subtitle: LabelTheme? = null,
    val textField: TextFieldTheme? = null,
    val placeholder: LabelTheme? = null,
    val title: LabelTheme? = null,
    val saveButton: LabelTheme? = null,
    val discardButton: LabelTheme? = null,
    val defaultCheckbox: CheckboxTheme? = null,
    val margin: Padding? = null
)
