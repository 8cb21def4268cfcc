/*
 * Serializable style for an icon in a list cell; every property has a default, so absent keys
 * decode to it.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The border field maps to the borderStyle key when encoded or decoded.
 */
@Serializable
data class ListCellIconTheme(
    val padding: Padding = Padding.empty,
    val backgroundColor: String? = "#00FFFFFF",
    @SerialName("borderStyle")
    val border: BorderStyle = BorderStyle.empty,
    val name: String? = null,
    val alignment: LabelAlignment? = LabelAlignment.End,
    val color: String? = null,
    val size: SizeStyle? = null
)
