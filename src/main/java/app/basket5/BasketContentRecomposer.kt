/*
 * Stores the basket screen's dependencies and callbacks once and forwards them to BasketScreen
 * through a composable invoke operator, so a holder can render the screen by calling the instance
 * like a function.
 */
package app.basket5

import androidx.compose.runtime.Composable

import bundle.BundleState

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.ui.basket.BasketViewModel

import app.product2.ButtonLinker
import app.product2.PriceFormatter

import analytics.ProductFeed
import app.product.cell3.ProductListener
import ui.BasketScreen

/**
 * Only productState, theme and bundleState are readable from outside; the rest stay private and
 * reach the UI only through invoke.
 */
class BasketContentRecomposer(
    private val buttonLinker: ButtonLinker,
    private val priceFormatter: PriceFormatter,
    private val productFeed: ProductFeed,
    val productState: ProductState,
    val theme: BasketTheme,
    val bundleState: BundleState,
    private val viewModel: BasketViewModel,
    private val config: ProductListener,
    private val onBack: () -> Unit,
    private val onCheckout: () -> Unit,  
    private val onContinue: () -> Unit,
    private val onClose: () -> Unit,
    private val onRetry: () -> Unit,
    private val onItemClick: (ProductState) -> Unit,
    private val onItemSelect: (ProductState) -> Unit,    
    private val onItemUpdate: (ProductState) -> Unit,
    private val onItemRemove: (ProductState) -> Unit,    
    private val formatPrice: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional and several share the same function type, so a reordering would
        // still compile but wire callbacks such as onCheckout and onContinue to the wrong actions;
        // keep this order matched to BasketScreen's parameter list.
        BasketScreen(
            theme,
            bundleState,
            productFeed,
            priceFormatter,
            config,
            buttonLinker,
            onBack,
            viewModel,
            productState,
            onCheckout,
            onItemClick,
            onContinue,
            onClose,
            onRetry,
            onItemSelect,
            onItemUpdate,
            onItemRemove,
            formatPrice
        )
    }
}
