/*
 * Describes a discount bar's serializable styling: background colour, border, text field themes
 * for neutral, success and failure states, and an apply label.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON lacking any key still decodes, leaving that part
 * unstyled.
 */
@Serializable
data class DiscountBarTheme(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("border")
    val border: BorderStyle? = null,
    @SerialName("textField")
    val textField: TextFieldTheme? = null,
    @SerialName("successTextField")
    val successTextField: TextFieldTheme? = null,
    @SerialName("failureTextField")
    val failureTextField: TextFieldTheme? = null,
    @SerialName("apply")
    val apply: LabelTheme? = null,
)
