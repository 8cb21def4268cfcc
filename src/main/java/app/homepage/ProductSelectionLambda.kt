/*
 * Reacts to home-screen selections through a one-argument function whose behaviour is chosen by
 * caseIndex. In case 0 the argument is a variation state: it launches an add-to-cart coroutine in
 * the view model's scope with the variation id, then clears the view model's product state. In
 * every other case it stores the product state, then shows a restock notification for previews or
 * launches a cache task in the supplied scope.
 */
package app.homepage

import androidx.lifecycle.viewModelScope
import app.ui.layout.CacheManager
import app.ui4.AppNavigator
import home.HomeFragment
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProductSelectionLambda(
    val host: HomeFragment,
    val scope: CoroutineScope,
    val callback: CacheManager,
    val caseIndex: Int,
) : (Any?) -> Any {

    /**
     * Case 1 and the other cases differ only in the coroutine they launch: SuspendTaskCoroutine
     * for case 1, ProductRefreshCoroutine otherwise.
     */
    fun handleProductState(state: ProductState) {
        when (caseIndex) {
            1 -> {
                host.homeViewModel.setProductState(state)
                if (state.isPreview) {
                    (host.router as AppNavigator).showRestockNotification(state.getId())
                } else {
                    scope.launch { SuspendTaskCoroutine(callback)() }
                }
            }
            else -> {
                host.homeViewModel.setProductState(state)
                if (state.isPreview) {
                    (host.router as AppNavigator).showRestockNotification(state.getId())
                } else {
                    scope.launch { ProductRefreshCoroutine(callback) }
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                // A null argument is accepted, and variationId is then passed on as null.
                val state = p1 as ProductVariationState?
                val viewModel = host.homeViewModel
                val variationId = state?.getId()
                viewModel.viewModelScope.launch {
                    AddToCartCoroutine(viewModel, null, variationId)()
                }
                scope.launch { SentinelProvider(callback) }
                host.homeViewModel.setProductState(null)
                Unit
            }

            1 -> {
                // The cast requires a non-null ProductState and throws otherwise.
                handleProductState(p1 as ProductState)
                Unit
            }

            else -> {
                handleProductState(p1 as ProductState)
                Unit
            }
        }
    }
}
