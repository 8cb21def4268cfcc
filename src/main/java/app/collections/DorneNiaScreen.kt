/*
 * Draws a buy-again state inside a pull-to-refresh Box. A ReadyState becomes one scrolling column
 * of two ProductSectionsLambda sections, each animating in or out as its list fills or empties.
 * LoadingState shows a centred spinner, and any other state shows only the pull indicator. A pull
 * calls onRetry, and the screen follows whatever state comes back.
 */
package app.collections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dornenia.DorneNiaBinding
import app.dornenia.ProductSectionsLambda
import app.orders.productactions.LoadingState
import app.orders.productactions.ReadyState
import app.product.cell3.ProductCellFactory
import app.ui.compose.LoadingIndicator
import com.dorravex.presentation.orders.products.DorneNiaViewModel
import ordersproducts.ProductsFromOrdersState

/**
 * The buy-again screen: the products of the customer's earlier orders, then the recommended
 * ones, each section shown once it has products; a spinner while loading. Pulling the list down
 * calls [onRetry] (the view model reloads).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DorneNiaScreen(
    modifier: Modifier,
    viewModel: DorneNiaViewModel,
    state: ProductsFromOrdersState,
    productCardProvider: ProductCellFactory,
    onRetry: () -> Unit,
) {
    // Counts as refreshing only while state equals LoadingState.
    val refreshState = rememberPullRefreshState(refreshing = state == LoadingState, onRefresh = onRetry)
    Box(modifier.pullRefresh(refreshState)) {
        if (state is ReadyState) {
            // Keyed on state: a new ReadyState gets a new DorneNiaBinding, while recompositions
            // with the same state reuse it.
            val binding = remember(state) { DorneNiaBinding(viewModel, state) }
            // Both sections share one scroll state and scroll as a single column.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                AnimatedVisibility(state.dorneNia.isNotEmpty()) {
                    // Index 0 is drawn under the dorneNia condition; index 1 below is drawn under
                    // recommendedProducts'.
                    ProductSectionsLambda(null, state, binding, productCardProvider, 0)(this)
                }
                AnimatedVisibility(state.recommendedProducts.isNotEmpty()) {
                    ProductSectionsLambda(null, state, binding, productCardProvider, 1)(this)
                }
            }
        } else if (state == LoadingState) {
            // States that are neither ready nor loading draw nothing here.
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
        // Given refreshing false, so the indicator shows only while being pulled; loading shows
        // through the centred spinner instead.
        PullRefreshIndicator(false, refreshState, Modifier.align(Alignment.TopCenter))
    }
}
