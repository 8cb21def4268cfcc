/*
 * Loads the bookmarked products from the product cache, maps them to ProductState and publishes
 * them through a state flow that starts in a loading state. Taps from the product cells arrive
 * through the ProductListener callbacks. Each tap either sends a one-shot event (navigation, a
 * sheet or a basket result) or toggles a bookmark. Un-favouriting also sets the loading flag and
 * reloads the list, and that reload clears the flag again.
 */
package com.dorravex.ui.wishlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket.ScreenRenderer
import bookmark.BookmarkRepository
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import app.product2.DispatcherProvider
import app.product2.VennConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.SingleLiveEvent
import app.plp.ProductStateMapper
import app.product.cell3.ProductListener
import app.filter.paging.ProductPagesRepository
import app.filter.paging.ProductRepository
import app.wishlist.AddToBasketResult
import app.wishlist.GoToProduct
import app.wishlist.RestockNotificationSheet
import app.wishlist.VariationSelectionSheet
import app.wishlist.ViewState

/**
 * Provides the data for the wishlist screen to choose variants for a wishlist item and
 * add it to the basket.
 */
class WishlistViewModel(
    private val repository: BookmarkRepository,
    private val basketRepository: ScreenRenderer,
    private val productsService: ProductPagesRepository,
    private val productService: ProductRepository,
    private val productMapper: ProductStateMapper,
    private val dispatcherProvider: DispatcherProvider,
    private val vennConfig: VennConfig
) : ViewModel(), ProductListener {

    /**
     * Starts with isLoading true and empty lists, so the screen shows loading until the first
     * refreshItems call finishes.
     */
    private val mutableUiState = MutableStateFlow(ViewState(true, emptyList(), emptyList()))
    val uiState: MutableStateFlow<ViewState> = mutableUiState

    private val eventFlow = SingleLiveEvent<Any>()
    val eventSource: SingleLiveEvent<Any> = eventFlow

    private var items: List<ProductState>? = null
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            refreshItems()
        }
        // The remote sync starts right after the load is launched and is not awaited by it.
        repository.syncRemoteBookmarks()
    }

    // Loads the bookmarked products off the main thread and publishes them as loaded.
    private suspend fun refreshItems() {
        val newValue = withContext(dispatcherProvider.io) {
            val data = repository.getBookmarkedVariantSKUs()
            // A product is kept if any of its variations is bookmarked. For example, with
            // bookmarked SKUs {A}, a product with variations A and B appears once.
            val result = productsService.findCachedProducts { product -> product.variations.any { it.variationId in data } }
            result.map { productMapper.createProductState(it, true) }
        }

        // Only isLoading and items are replaced; the other list in ViewState keeps its current
        // value.
        mutableUiState.update { old ->
            old.copy(isLoading = false, items = newValue)
        }
    }

    override fun onProductClicked(product: ProductState) {
        eventFlow.value = GoToProduct(product.id)
    }

    override fun onAddToBasket(product: ProductState) {
        val productVariants = productService.getProduct(product.id)

        if (productVariants != null) {
            // With more than one variation the user must pick one, so a sheet is shown instead of
            // adding to the basket.
            if (productVariants.variations.size > 1) {
                eventFlow.value = VariationSelectionSheet(product.id)
            } else {
                // With a single variation, the lowest-priced in-stock one is used; if none is in
                // stock, orEmpty yields an empty id.
                val variantId = productVariants.lowestPricedVariationInStock?.variationId.orEmpty()
                // A selling plan is carried over only when the basket quantity is Known; otherwise
                // it is null.
                val sellingPlanId = if (product.basketQuantity is ProductQuantityState.Known) {
                    (product.basketQuantity as ProductQuantityState.Known).sellingPlanId
                } else {
                    null
                }
                // The cast throws ClassCastException if the injected ScreenRenderer is not an
                // app.basket7.BasketRepository.
                val basketLine = (basketRepository as app.basket7.BasketRepository).addToBasket(productVariants, variantId, sellingPlanId = sellingPlanId)

                eventFlow.postValue(AddToBasketResult(basketLine))
                // The bookmark is toggled with the variant just added, but the list is not
                // reloaded here.
                repository.toggleBookmark(product.id, variantId)
            }
        }
    }

    override fun onRemove(product: ProductState) {
        eventFlow.value = RestockNotificationSheet(product.id)
    }

    override fun onFavourite(product: ProductState) {
        // Uses the first variation's id, or null when the product has no variations.
        val variantId = product.variations.firstOrNull()?.id
        repository.toggleBookmark(product.id, variantId)
        // The loading flag set here stays true until refreshItems completes.
        mutableUiState.update { items ->
            items.copy(isLoading = true)
        }
        viewModelScope.launch {
            refreshItems()
        }
    }

    override fun onQuantityChanged(quantity: Int, product: ProductState) {
        // don't care
    }
}
