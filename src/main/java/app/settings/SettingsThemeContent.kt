/*
 * Renders the settings screen inside two layers of theming. The fragment enters at index 1, which
 * wraps everything in the configured theme and then renders index 0. Index 0 resolves the theme
 * for the Settings screen and provides it through StyleHolder.styleLocal before it draws
 * SettingsScreenContent.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.settings.SettingsTheme

internal class SettingsThemeContent(private val caseIndex: Int, private val fragment: SettingsFragment) {
    @Composable
    fun render() {
        when (caseIndex) {
            0 -> {
                val styles = VennStyles.getTheme(
                    fragment.vennConfig.theme2.settingsTheme,
                    fragment.vennConfig.appConfig(),
                    ScreenConfigurations.Settings,
                )
                // When no theme resolves, a default SettingsTheme() is used, so descendants always
                // receive a non-null value.
                val theme = styles.theme ?: SettingsTheme()
                CompositionLocalProvider(StyleHolder.styleLocal provides theme) {
                    SettingsScreenContent(1, fragment, theme).render()
                }
            }

            else -> {
                fragment.vennConfig.ProvideConfiguredTheme(fragment.resourceProvider) {
                    SettingsThemeContent(0, fragment).render()
                }
            }
        }
    }
}
