package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Styling for a quantity picker: container padding, border and background,
 * plus labels for the plus, minus and quantity-count parts. All fields are
 * optional.
 */
@Serializable
data class QuantityPickerTheme(
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("plus")
    val plus: LabelTheme? = null,
    @SerialName("minus")
    val minus: LabelTheme? = null,
    @SerialName("quantity")
    val quantity: LabelTheme? = null,
)
