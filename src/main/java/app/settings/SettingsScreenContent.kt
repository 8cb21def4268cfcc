/*
 * Lays out the settings screen by caseIndex. Index 0 is the top bar. Any other index is the full
 * Scaffold, which uses index 0 for its top bar and ProductSectionRenderer for its body.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import injection.ViewUtils
import com.dorravex.model.theme.settings.SettingsTheme

/**
 * Settings screen laid out in a Scaffold; its top bar shows the configured navigation bar
 * only when the screen is embedded.
 */
internal class SettingsScreenContent(
    private val caseIndex: Int,
    private val fragment: SettingsFragment,
    private val theme: SettingsTheme,
) {
    @Composable
    fun render() {
        when (caseIndex) {
            0 -> {
                // Outside EMBEDDED this branch emits nothing, so the Scaffold's top bar slot stays
                // empty.
                if (fragment.bundleType == DisplayMode.EMBEDDED) {
                    // The navigation bar gets its theme and the button linker, puts ShopComposable
                    // index 8 in its own top bar slot, and takes ProductSectionRenderer with the
                    // theme as its content.
                    ViewUtils.NavigationBar(
                        theme.navigationBar,
                        fragment.buttonLinker,
                        topBar = {
                            ShopComposable(8, theme, fragment).render()
                        },
                    ) {
                        ProductSectionRenderer(theme, 12)
                    }
                }
            }

            else -> {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { SettingsScreenContent(0, fragment, theme).render() },
                    content = {
                        ProductSectionRenderer(fragment, 13)
                    },
                )
            }
        }
    }
}
