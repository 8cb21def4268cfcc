/*
 * Holds serializable styling for the markets settings: a navigation bar, a background colour,
 * padding, language and country items, actions and a country separator string. Missing keys fall
 * back to null, Padding.empty or " / ".
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.settings.SettingsThemeActions
import com.dorravex.model.theme.settings.SettingsThemeItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object with some or all keys missing still decodes. Each
 * SerialName equals its property name, so a property can be renamed without changing the wire
 * format only if its SerialName is kept.
 */
@Serializable
data class MarketsConfigTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("language")
    val language: SettingsThemeItem? = null,
    @SerialName("country")
    val country: SettingsThemeItem? = null,
    @SerialName("actions")
    val actions: SettingsThemeActions? = null,
    @SerialName("countrySeparator")
    val countrySeparator: String = " / "
)
