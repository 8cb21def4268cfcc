package com.dorravex.model.theme.settings

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.Serializable

/**
 * The `SettingsTheme` data class represents the overall configuration for the settings
 * section of the application. It brings together individual settings theme items and
 * the specific actions available, along with overall background colour and padding.
 *
 * @property backgroundColor The background colour of the entire settings section.
 * @property padding The padding applied around the content of the settings section.
 * @property language The theme configuration for language settings, or null if not applicable.
 * @property currency The theme configuration for currency settings, or null if not applicable.
 * @property country The theme configuration for country settings, or null if not applicable.
 * @property city The theme configuration for city settings, or null if not applicable.
 * @property cloneStore The theme configuration for clone store settings, or null if not applicable.
 * @property actions The theme configuration for various interactive actions within the settings, or null.
 */
@Serializable
data class SettingsTheme(
    val navigationBar: NavigationBarTheme? = null,
    val backgroundColor: String = "#00FFFFFF",
    val padding: Padding = Padding.empty,
    val headerImage: ImageTheme? = null,
    val language: SettingsThemeItem? = null,
    val currency: SettingsThemeItem? = null,
    val country: SettingsThemeItem? = null,
    val city: SettingsThemeItem? = null,
    val cloneStore: SettingsThemeItem? = null,
    val actions: SettingsThemeActions? = null,
    val defaultValueBackgroundColor: ColorConfig? = null,
    val layout: List<SettingsLayout>? = listOf(
        SettingsLayout.Language,
        SettingsLayout.Currency,
        SettingsLayout.Location,
        SettingsLayout.Country,
        SettingsLayout.CloneStore,
    )
)
