/*
 * Renders the orders screen inside VennTheme, picking a style from the screen configurations and
 * the matching orders theme.
 */
package app.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.VennTheme
import app.orders.productactions.LocalOrdersTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles

/**
 * Themed content of the orders screen.
 */
class OrdersScreenContent2(private val fragment: OrdersFragment) {
    @Composable
    fun Compose() {
        VennTheme(fragment.vennConfig, fragment.resourceProvider) {
            Content()
        }
    }

    @Composable
    private fun Content() {
        // The order screen style falls back to the orders style, then to the default style
        val styles = fragment.vennConfig.getSettings().screenConfigurations[ScreenConfigurations.OrderScreen]
            ?: fragment.vennConfig.getSettings().screenConfigurations[ScreenConfigurations.Orders]
            ?: VennStyles.Hypatia
        val theme = fragment.vennConfig.getTheme().ordersTheme[styles]
        // When the orders theme map has no entry for the resolved style, the screen renders
        // nothing.
        if (theme != null) {
            // Providing the theme through LocalOrdersTheme lets nested composables read it without
            // passing it down explicitly.
            CompositionLocalProvider(LocalOrdersTheme provides theme) {
                OrdersScreen(fragment, styles, theme)
            }
        }
    }

}
