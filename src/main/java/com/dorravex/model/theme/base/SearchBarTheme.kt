/*
 * Holds a search bar's styling as one serializable value that groups label, image, border, padding
 * and button themes for its parts.
 */
package com.dorravex.model.theme.base

import com.dorravex.model.shared.ImageConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName pins each key, so renaming a property keeps the serialized format; absent keys decode
 * to null, except border, which falls back to BorderStyle.empty.
 */
@Serializable
data class SearchBarTheme(
    @SerialName("enabled")
    val enabled: LabelTheme? = null,
    @SerialName("border")
    val border: BorderStyle = BorderStyle.empty,
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null,
    @SerialName("searchIcon")
    val searchIcon: ImageConfig? = null,
    @SerialName("clearButtonTheme")
    val clearButtonTheme: ClearButtonTheme? = null,
    @SerialName("basketIcon")
    val basketIcon: ImageConfig? = null,
    @SerialName("placeholder")
    val placeholder: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("cancelButton")
    val cancelButton: LabelTheme? = null,
    @SerialName("header")
    val header: LabelTheme? = null
)
