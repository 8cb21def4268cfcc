/*
 * Serializable settings-action theme; its save label stays null when the input omits "save".
 */
package com.dorravex.model.theme.settings

import com.dorravex.model.theme.base.LabelTheme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsThemeActions(
    @SerialName("save")
    val save: LabelTheme? = null,
)
