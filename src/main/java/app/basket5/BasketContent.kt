/*
 * Renders the basket body from the view model's state flow using one of three layouts: a full-size
 * loading view while loading, a column with the item list above the footer when there are items,
 * or the empty-basket view otherwise. Most parameters are only forwarded: the list callbacks go to
 * BasketItemList, and checkout, continue, close, retry, removal and price formatting go to
 * BasketFooter.
 */
package app.basket5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import bundle.BundleState

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.ui.basket.BasketViewModel

import app.product2.ButtonLinker
import app.product2.PriceFormatter

import analytics.ProductFeed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import lists.BasketItemList
import locals.LocalThemeConfig
import app.product.cell3.ProductListener
import ui.BasketFooter
import ui.EmptyBasket
import widgets.LoadingView

@Composable
internal fun BasketContent(
    paddingValues: PaddingValues,
    buttonLinker: ButtonLinker,
    priceFormatter: PriceFormatter,
    productFeed: ProductFeed,
    item: ProductState,
    theme: BasketTheme,
    bundleState: BundleState,
    viewModel: BasketViewModel,
    config : ProductListener,  
    onBack: () -> Unit,
    onCheckout: () -> Unit,
    onContinue: () -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (ProductState) -> Unit,
    onItemSelect: (ProductState) -> Unit,
    onItemUpdate: (ProductState) -> Unit,
    onItemRemove: (ProductState) -> Unit,
    formatPrice: (String) -> Unit
) {
    // collectAsState subscribes to the state flow and recomposes this function on every new value,
    // so moving between the three branches needs no extra trigger.
    val state by viewModel.state.collectAsState()    

    // Branches are tested in order, so a state that is loading and also has items shows only the
    // loading view.
    when {
        state.isLoading -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = rm.b.t
        ) {
            LoadingView(LocalThemeConfig.current)
        }
        // paddingValues is applied only in this branch; the loading and empty views do not use it.
        state.items.isNotEmpty() -> Column(
            modifier = Modifier.padding(paddingValues).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = rm.b.P
        ) {
            BasketItemList(
                Modifier.weight(1f, true),
                theme,
                bundleState,
                productFeed,
                state,
                config,
                item,
                viewModel,
                onItemClick,
                onItemSelect,
                onItemUpdate
            )
            BasketFooter(
                state,
                theme,
                priceFormatter,
                bundleState,
                buttonLinker,
                onCheckout,
                onItemRemove,
                onContinue,
                onClose,
                onRetry,
                formatPrice
            )
        }
        else -> EmptyBasket(theme, buttonLinker, onBack)
    }
}
