/*
 * Holds the style settings for a bottom sheet as a kotlinx.serialization model, grouping a
 * background colour, label themes for the title, cancel, selected and unselected entries, padding,
 * a separator, a border and a corner radius.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still decodes: absent nested themes
 * become null, padding becomes Padding.empty and cornerRadius becomes 0.
 */
@Serializable
data class BottomSheetStyle(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("cancel")
    val cancel: LabelTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("selected")
    val selected: LabelTheme? = null,
    @SerialName("unselected")
    val unselected: LabelTheme? = null,
    @SerialName("cornerRadius")
    val cornerRadius: Int = 0,
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null,
    @SerialName("border")
    val border: BorderStyle? = null
)
