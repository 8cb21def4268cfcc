/*
 * Serializable styling for one settings item, grouping padding with label, value and menu themes.
 */
package com.dorravex.model.theme.settings

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Padding falls back to Padding.empty when omitted; a missing label, value or menu fails decoding.
 */
@Serializable
data class SettingsThemeItem(
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("label")
    val label: LabelTheme,
    @SerialName("value")
    val value: LabelTheme,
    @SerialName("menu")
    val menu: ListTheme,
)
