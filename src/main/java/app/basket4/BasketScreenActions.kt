package app.basket4

import androidx.lifecycle.viewModelScope
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.ui.basket.BasketViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/*
 * What the basket screen (BasketFragment, BasketScreenContent and its screens) asks of the basket
 * view model and the button linker, over the view model's own state and repositories.
 */

/** The basket screen's state, as the view model publishes it in [BasketViewModel.basketState]. */
val BasketViewModel.uiState: StateFlow<BasketViewState>
    get() = basketState

/**
 * Sets the quantity of a basket line (the product's Known basket quantity names its variation);
 * 0 takes the line out. A product with no Known basket quantity is not in the basket: nothing
 * changes.
 */
fun BasketViewModel.updateQuantity(product: ProductState, quantity: Int) {
    val line = product.basketQuantity as? ProductQuantityState.Known ?: return
    basketRepository.updateQuantity(product.id, line.variationId, quantity, line.note, line.sellingPlanId, product.productBundle)
}

/** Takes the line out of the basket. */
fun BasketViewModel.removeItem(product: ProductState) = updateQuantity(product, 0)

/** Takes the line out of the basket and bookmarks the product, unless it is bookmarked already. */
fun BasketViewModel.moveToWishlist(product: ProductState) {
    val line = product.basketQuantity as? ProductQuantityState.Known ?: return
    removeItem(product)
    if (!bookmarkRepository.containsProduct(product.id)) {
        bookmarkRepository.toggleBookmark(product.id, line.variationId)
    }
}

/** The checkout button: the begin-checkout events, then the web checkout ([BasketViewModel.trackBeginCheckout]). */
fun BasketViewModel.checkout() = trackBeginCheckout()

/** Refreshes the checkout token when it has expired; the basket itself follows the basket store. */
suspend fun BasketViewModel.refreshBasket() = checkoutService.refreshTokenIfExpired()

/** Loads the customer's loyalty summary into [BasketViewModel.loyaltySummary]; a failure is logged and leaves it as it was. */
suspend fun BasketViewModel.loadLoyaltySummary() {
    try {
        loyaltySummary.value = vennEndpoint.fetchCategories()
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * The basket theme's recommended product as its card shows it: null until the product is loaded,
 * and always null when the theme recommends none.
 */
internal fun BasketViewModel.recommendedProductState(): StateFlow<ProductState?> {
    val basketTheme = VennStyles.getTheme(vennConfig.themes().basketTheme, vennConfig.config(), ScreenConfigurations.BasketListCell)
        .theme as BasketTheme?
    val productId = basketTheme?.basketRecommendedProduct?.productId ?: return MutableStateFlow(null)
    return flow { productService.observeProduct(productId).collect { emit(it) } }
        .map { result ->
            result.getOrNull()?.let { productStateMapper.createProductState(it, bookmarkRepository.containsProduct(it.id)) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}

/** The theme the basket screen draws with: the config's theme ([VennConfig.themes]). */
@Suppress("UNUSED_PARAMETER")
fun ButtonLinker.resolveTheme(preferences: VennSharedPreferences, vennConfig: VennConfig): ThemeConfig = vennConfig.themes()
