/*
 * Holds the optional styling of an address list screen, grouping navigation bar, background
 * colour, labels, item, separator and margin themes into one serializable value.
 */
package com.dorravex.model.config

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input may omit any key and still decode; each SerialName
 * repeats its property name, so renaming a property keeps the serialized key unchanged.
 */
@Serializable
data class AddressListTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("subtitle")
    val subtitle: LabelTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("addButton")
    val addButton: LabelTheme? = null,
    @SerialName("addressItem")
    val addressItem: AddressItemTheme? = null,
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null,
    @SerialName("margin")
    val margin: Padding? = null
)
