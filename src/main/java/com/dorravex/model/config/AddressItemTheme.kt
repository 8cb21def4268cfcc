package com.dorravex.model.config

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Styling for an address item: its border, padding and the labels for name, edit, delete, default and address.
 */
@Serializable
data class AddressItemTheme(
    @SerialName("border")
    val border: BorderStyle? = null,
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("name")
    val name: LabelTheme? = null,
    @SerialName("edit")
    val edit: LabelTheme? = null,
    @SerialName("delete")
    val delete: LabelTheme? = null,
    @SerialName("default")
    val default: LabelTheme? = null,
    @SerialName("address")
    val address: LabelTheme? = null,
)
