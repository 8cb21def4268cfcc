/*
 * Holds the variation selector tray state, which starts with all fields null, and exposes it as
 * stateFlow. onVariationSelected records the chosen variation. When a closest store is known, it
 * first derives that store's stock status for the variation. loadProduct and addToBasket hand this
 * view model to ProductLoader and AddToCartAction, which reach its internal dependencies and
 * state.
 */
package com.dorravex.android.feature.variationSelector

import androidx.lifecycle.ViewModel
import com.dorravex.model.shared.product.ProductVariationState
import app.product.variations.StockStatus
import app.product.variations.ViewState
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import analytics.ProductFeed
import app.plp.ProductStateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.basket.ScreenRenderer
import app.filter.paging.ProductRepository
import app.repository.RestockNotificationsRepository

class VariationSelectorViewModel(
    internal val vennConfig: VennConfig,
    internal val basketRepository: ScreenRenderer,
    internal val productService: ProductRepository,
    internal val restockNotificationsRepository: RestockNotificationsRepository,
    internal val productStateMapper: ProductStateMapper,
    internal val vennSharedPreferences: VennSharedPreferences,
    internal val analytics: ProductFeed
) : ViewModel() {

    internal val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState(null, null, null, null, null))
    val stateFlow: StateFlow<ViewState> = state

    // Store availability is only computed when a closest store is known
    internal fun onVariationSelected(variation: ProductVariationState?) {
        stateFlow.value.closestStore?.let {
            // Stock entries are looked up by the closest store's locationId, and the first entry
            // with a matching variationId is used. A null variation matches an entry whose
            // variationId is null.
            val storeStock = stateFlow.value.productState?.storeStock?.get(stateFlow.value.closestStore?.locationId)
                ?.firstOrNull { el ->
                    el.variationId == variation?.id
                }
            // Examples: a quantity of 2 gives LOW_STOCK, 4 gives AVAILABLE, and 0, a negative
            // number or no entry gives NOT_AVAILABLE.
            val currentStatus = when (storeStock?.quantity) {
                null -> StockStatus.NOT_AVAILABLE
                0 -> StockStatus.NOT_AVAILABLE
                in 1..3 -> StockStatus.LOW_STOCK
                in 4..Int.MAX_VALUE -> StockStatus.AVAILABLE
                else -> StockStatus.NOT_AVAILABLE
            }
            // Availability and the selected variation are written in two separate updates, so a
            // collector can briefly see the new availability alongside the old variation.
            state.update { it.copy(storeAvailability = currentStatus) }
        }

        state.update { it.copy(selectedVariation = variation) }
    }

    /** Loads the product and follows its updates (ProductLoader): the tray's state and its first variation. */
    suspend fun loadProduct(productId: String) = app.product.variations.ProductLoader(this, productId).load()

    /** Adds the variation (or the selected one) to the basket and hands the result to [onResult] (AddToCartAction). */
    fun addToBasket(variationId: String?, onResult: (app.basket.BasketResult) -> Unit) =
        app.product.variations.AddToCartAction(this, variationId, onResult).addToCart()
}
