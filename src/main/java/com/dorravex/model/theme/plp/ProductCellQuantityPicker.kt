/*
 * Holds the serializable styling of a product cell's quantity picker: its padding, optional border
 * and background color, and label themes for the plus, minus and quantity labels.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the input decodes to its default, so padding becomes a fresh Padding() and
 * every other field becomes null.
 */
@Serializable
data class ProductCellQuantityPicker(
    @SerialName("padding")
    val padding: Padding = Padding(),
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
