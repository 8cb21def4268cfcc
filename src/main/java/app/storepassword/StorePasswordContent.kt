/*
 * Draws the store password screen. Variant 0 resolves the store password theme from the current
 * theme and info configuration and passes it, with the fragment's view model, router and
 * preferences, to StorePasswordScreen. Any other variant wraps the same content in VennApp, built
 * from the fragment's VennConfig, and renders itself again as variant 0.
 */
package app.storepassword

import androidx.compose.runtime.Composable
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.theme.VennStyles
import app.basket.util.StorePasswordScreen
import app.theme.style.LocalInfoConfig
import app.theme.style.LocalThemeConfig
import y.VennApp

class StorePasswordContent(private val variant: Int, private val storePasswordFragment: StorePasswordFragment) {
    @Composable
    fun render() {
        when (variant) {
            0 -> {
                val theme = VennStyles.getTheme(
                    LocalThemeConfig.current.storePasswordTheme,
                    LocalInfoConfig.current,
                    ScreenConfigurations.StorePassword
                )
                when (theme.style) {
                    VennStyles.Hypatia -> {
                        // theme.theme must be a StorePasswordTheme, otherwise the cast throws
                        // ClassCastException.
                        StorePasswordScreen(
                            storePasswordFragment.viewModel,
                            storePasswordFragment.router,
                            storePasswordFragment.sharedPreferences,
                            theme.theme as StorePasswordTheme
                        )
                    }
                    else -> {
                        StorePasswordScreen(
                            storePasswordFragment.viewModel,
                            storePasswordFragment.router,
                            storePasswordFragment.sharedPreferences,
                            theme.theme as StorePasswordTheme
                        )
                    }
                }

            }
            else -> VennApp(storePasswordFragment.vennConfig) { StorePasswordContent(0, storePasswordFragment).render() }
        }
    }
}
