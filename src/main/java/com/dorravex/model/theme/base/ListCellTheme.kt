/*
 * Describes how a list cell is styled, decoded from JSON with kotlinx.serialization. The selected,
 * unselected and noSelection fields hold the same type, so a cell can carry per-state versions of
 * itself beside its label, icon, image, padding and border settings. Each property has a default,
 * so a missing key decodes to that default.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plugin builds the serializer at compile time, so every nested theme type must also be
 * serializable.
 */
@Serializable
data class ListCellTheme(
    @SerialName("selected")
    val selected: ListCellTheme? = null,
    @SerialName("unselected")
    val unselected: ListCellTheme? = null,
    @SerialName("noSelection")
    val noSelection: ListCellTheme? = null,
    @SerialName("expandableList")
    val expandableList: ListTheme? = null,
    @SerialName("label")
    val label: LabelTheme? = null,
    @SerialName("subLabel")
    val subLabel: LabelTheme? = null,
    @SerialName("caption")
    val caption: LabelTheme? = null,
    @SerialName("elevation")
    val elevation: Float = 0f,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle =  BorderStyle.empty,
    @SerialName("backgroundColor")
    val backgroundColor: String =  "#00FFFFFF",
    @SerialName("icon")
    val icon: ListCellIconTheme? =  null,
    @SerialName("image")
    val image: ListCellThemeImage? =  null,
    @SerialName("padding")
    val padding: Padding =  Padding(),
    @SerialName("height")
    val height: Int? =  null,
    @SerialName("actions")
    val actions: List<LabelTheme> = listOf(),
    @SerialName("thirdLabel")
    val thirdLabel: LabelTheme? = null,
) {
    companion object {
        /**
         * Holds every default value; since all properties are vals, callers derive variants with
         * copy() rather than changing it.
         */
        val empty: ListCellTheme = ListCellTheme()
    }
}
