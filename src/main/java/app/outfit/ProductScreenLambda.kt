/*
 * Composes the product screen in two steps. A variant other than 0 provides the fragment's theme
 * and config as composition locals and then composes a variant 0 instance, which builds the
 * product actions UI from those locals, the fragment's view model and its injected helpers.
 * Composing variant 0 directly skips the providers, so it reads whatever LocalThemeConfig is set
 * higher up.
 */
package app.outfit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import app.pdp.callbacks.ProductSelectionCallback
import app.product.ui.AppUtils
import app.theme.style.LocalThemeConfig
import app.theme.style.LocalVennConfig
import app.ui.callbacks.FragmentCallback
import com.dorravex.model.config.ScreenConfigurations

class ProductScreenLambda(private val owner: ProductFragment, private val variant: Int) {

    @Composable
    fun renderContent(): Unit = when (variant) {
        0 -> nestedContent()
        else -> {
            val themeProvider = LocalThemeConfig
            val vennConfigProvider = LocalVennConfig
            CompositionLocalProvider(
                themeProvider provides owner.vennConfig.getTheme2(),
                vennConfigProvider provides owner.vennConfig
            ) {
                // The nested instance runs inside the providers, so LocalThemeConfig.current in
                // nestedContent sees the theme set here.
                ProductScreenLambda(owner, 0).renderContent()
            }
        }
    }

    @Composable
    private fun nestedContent() {
        // Null when the product page theme or its tray theme is absent.
        val variationSelectorTrayTheme = owner.vennConfig.getTheme2().productPageTheme
            ?.variationSelectorTrayTheme
        // Looks up the configured product grid cell key in the theme's cell map.
        val productCellTheme = LocalThemeConfig.current.productCellGridTheme[
            owner.vennConfig.getInfoConfig().screenConfigurations[ScreenConfigurations.ProductGridCell]
        ]
        // Collecting the view model's state recomposes this content on every new uiState, and the
        // same State object is handed to the selection callback so that it can read the latest
        // value.
        val productState = owner.productViewModel.uiState.collectAsState()
        AppUtils.ProductActions(
            productState = productState.value,
            actionsListener = owner.productViewModel,
            variationSelectorTrayTheme = variationSelectorTrayTheme,
            productCellTheme = productCellTheme,
            currencyHandler = owner.currencyHandler,
            localFormat = owner.localFormat,
            addToBasketFeedback = owner.addToBasketViewUtil,
            onModularProductAddedToBasket = FragmentCallback(owner, 14),
            onModularProductSelected = ProductSelectionCallback(13, owner, productState),
        )
    }
}
