/*
 * Draws the basket from BasketViewModel's ui state. BasketScreen passes the view model's quantity
 * and remove actions to BasketLines, and no wishlist action. BasketLines collects the state and
 * picks a spinner, an empty message or the list with total and checkout button. Each line is drawn
 * by BasketLine, whose buttons only call back with the product and the wanted quantity. The
 * checkout button's remembered flag makes the first tap show the checkout notice when one is
 * configured.
 */
package uiutils

import analytics.ProductFeed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.basket4.checkout
import app.basket4.removeItem
import app.basket4.uiState
import app.basket4.updateQuantity
import app.navigation.Tag2
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.ui.compose.LoadingIndicator
import com.dorravex.kaiia.R
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.ui.basket.BasketViewModel
import components.ThemedText
import compositionlocals.LocalInfoConfig

/**
 * The basket screen of the default style: the basket's lines with their quantity steppers, the
 * total and the checkout button ([onShowCheckoutInfo] shows the configured checkout notice first).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BasketScreen(
    basketTheme: BasketTheme,
    typefaces: Tag2,
    analytics: ProductFeed,
    localFormat: PriceFormatter,
    theme: ThemeConfig,
    onShowCheckoutInfo: () -> Unit,
    vennConfig: VennConfig,
    viewModel: BasketViewModel,
) {
    // Passing null for the wishlist action hides that button on every line; header and footer keep
    // their empty defaults.
    BasketLines(
        basketTheme,
        localFormat,
        theme,
        viewModel,
        onShowCheckoutInfo,
        viewModel::updateQuantity,
        viewModel::removeItem,
        null,
    )
}

/**
 * The basket's lines, total and checkout button, as every basket style draws them: a spinner
 * while the basket loads, the empty-basket message for an empty basket. [header] and [footer]
 * add the style's own rows above and below the lines. The checkout button shows the configured
 * checkout notice once ([onShowCheckoutInfo]), then checks out ([BasketViewModel.checkout]).
 */
@Composable
fun BasketLines(
    basketTheme: BasketTheme,
    localFormat: PriceFormatter,
    theme: ThemeConfig,
    viewModel: BasketViewModel,
    onShowCheckoutInfo: () -> Unit,
    onQuantityChange: (ProductState, Int) -> Unit,
    onRemove: (ProductState) -> Unit,
    onMoveToWishlist: ((ProductState) -> Unit)?,
    header: LazyListScope.() -> Unit = {},
    footer: LazyListScope.() -> Unit = {},
) {
    // Collected as state, so each new uiState value recomposes this basket.
    val state by viewModel.uiState.collectAsState()
    // Null when no checkout notice is configured; then the first tap checks out directly.
    val checkoutInfo = LocalInfoConfig.current.checkoutInfo
    // Remembered for as long as BasketLines stays composed, so the notice shows once per visit;
    // leaving composition resets it.
    val checkoutInfoShown = remember { mutableStateOf(false) }
    when {
        // The spinner shows only while loading with no lines. If lines already exist during a
        // reload, they stay on screen through the else branch.
        state.isLoading && state.items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
        // Header and footer are still drawn around the empty message.
        state.items.isEmpty() -> Column(Modifier.fillMaxSize()) {
            // Both LazyColumns have weight 1f, so they split the space left by the message evenly.
            LazyColumn(Modifier.weight(1f)) { header() }
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                ThemedText(stringResource(R.string.empty_basket), basketTheme.emptyBasketMessage, false)
            }
            LazyColumn(Modifier.weight(1f)) { footer() }
        }
        else -> Column(Modifier.fillMaxSize()) {
            LazyColumn(Modifier.weight(1f)) {
                header()
                // Keyed by product id plus variation id, so two variations of one product stay
                // distinct (for example, "p1" and "v2" give "p1v2"). A line without a known
                // quantity is keyed by id alone.
                items(state.items, key = { it.id + ((it.basketQuantity as? ProductQuantityState.Known)?.variationId ?: "") }) { item ->
                    BasketLine(item, basketTheme, onQuantityChange, onRemove, onMoveToWishlist)
                }
                footer()
            }
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The total's label is styled with the footer's itemsCount style.
                ThemedText(stringResource(R.string.basket_total), basketTheme.footer?.itemsCount)
                // The total is formatted by PriceFormatter with null as its first argument.
                ThemedText(localFormat.format(null, state.basketTotal), basketTheme.footer?.totalCost)
            }
            Button(
                onClick = {
                    if (checkoutInfo != null && !checkoutInfoShown.value) {
                        // Set before calling onShowCheckoutInfo, so the next tap goes to checkout
                        // even if the notice is still open.
                        checkoutInfoShown.value = true
                        onShowCheckoutInfo()
                    } else {
                        // Reached on the second tap, or on the first when no notice is configured.
                        viewModel.checkout()
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(stringResource(R.string.checkout))
            }
        }
    }
}

/** One basket line: the product's name and variation, its price, the quantity stepper and the line's actions. */
@Composable
private fun BasketLine(
    item: ProductState,
    basketTheme: BasketTheme,
    onQuantityChange: (ProductState, Int) -> Unit,
    onRemove: (ProductState) -> Unit,
    onMoveToWishlist: ((ProductState) -> Unit)?,
) {
    // Null when the quantity is not Known. The line then shows no variation name, shows quantity 0
    // and keys the list by id alone.
    val line = item.basketQuantity as? ProductQuantityState.Known
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        ThemedText(item.productName, basketTheme.list.cell?.label)
        // The condition holds only when line is non-null with a non-empty name, so the !! cannot
        // throw here.
        if (!line?.variationName.isNullOrEmpty()) ThemedText(line!!.variationName, basketTheme.list.cell?.subLabel)
        ThemedText(item.currentPrice.originalPrice, basketTheme.additionalEndText)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // There is no lower bound here. At quantity 1 the minus sends 0, and an unknown
            // quantity sends -1; onQuantityChange decides what those mean.
            val quantity = line?.quantity ?: 0
            TextButton(onClick = { onQuantityChange(item, quantity - 1) }) { Text("-") }
            Text(quantity.toString())
            TextButton(onClick = { onQuantityChange(item, quantity + 1) }) { Text("+") }
            TextButton(onClick = { onRemove(item) }) { Text(stringResource(R.string.basket_remove)) }
            // Shown only when the caller supplies a wishlist action; BasketScreen passes none.
            if (onMoveToWishlist != null) {
                TextButton(onClick = { onMoveToWishlist(item) }) { Text(stringResource(R.string.basket_move_to_wishlist)) }
            }
        }
    }
}
