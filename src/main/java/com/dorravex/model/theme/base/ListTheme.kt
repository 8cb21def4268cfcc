/*
 * Defines list styling: optional sub-themes for section headers, cells, a header label and
 * separators, plus spacing, columns, padding, border and background color.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits any key still succeeds; an empty
 * object gives one column and zero cell spacing.
 */
@Serializable
data class ListTheme(
    @SerialName("sectionHeader")
    val sectionHeader: ListSectionHeaderTheme? = null,
    @SerialName("cell")
    val cell: ListCellTheme? = null,
    @SerialName("cellSpacing")
    val cellSpacing: Int = 0,
    @SerialName("columnCount")
    val columnCount: Int = 1,
    @SerialName("header")
    val header: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle = BorderStyle.empty,
    @SerialName("backgroundColor")
    val backgroundColor: String = "#00FFFFFF",
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null
)
