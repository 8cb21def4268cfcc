package com.dorravex.ui.discover

import analytics.ProductFeedMarker
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket.BasketManager
import app.plp.ProductBookmarks
import com.dorravex.model.api.Category
import app.product2.VennConfig
import app.di.InfoConfigRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network2.VennApiClient
import app.discover.state.observeBasketCount
import app.discover.state.handleSmartSearch
import app.discover.state.ViewState
import app.discover.state.observeWishlist

/**
 * Shop screen view model exposing its [ViewState]
 */
class ShopViewModel(
    internal val vennConfig: VennConfig,
    internal val vennEndpoint: VennApiClient,
    internal val basketService: BasketManager,
    internal val bookmarksServiceV2: ProductBookmarks,
    internal val analytics : ProductFeedMarker) : ViewModel() {

    /**
     * [MutableStateFlow] private to update [publicState]
     */
    internal val stateFlow = MutableStateFlow(ViewState())

    /**
     * ViewState as a [StateFlow] for the UI
     */
    val publicState = stateFlow

    /** The view state as the shop screen's helpers read it (the same flow as [publicState]). */
    internal val state get() = stateFlow

    /**
     * Holds the same value as selectedTabIndex so callers can read it without collecting the flow;
     * -1 until a tab is applied, so that the shop's first tab is applied too (ApplyCategorySelection).
     */
    var tabIndex = -1

    init {
        val queryField = TextFieldValue("")

        // Start Smart Search
        viewModelScope.launch(Dispatchers.IO) {
            // The handler is built on the IO dispatcher, off the main thread.
            val smartSearch = handleSmartSearch(queryField)
        }

        // Start Basket Count observation - Async
        viewModelScope.launch {
            // Launched in viewModelScope, so these coroutines are cancelled when the view model is
            // cleared.
            val basketCount = observeBasketCount()
        }
        // Start Bookmark observation - Async
        viewModelScope.launch {
            val wishlist = observeWishlist()
        }
    }

    // Category Selection
    fun selectCategory(selectedTab: Category, categories: List<Category>, i: Int) {
        tabIndex = i
        // Category, list and index change in one atomic update, so collectors never see a tab
        // index that belongs to another category.
        stateFlow.update { it.copy(
            selectedCategory = selectedTab, categories = categories, selectedTabIndex = i)
        }
    }

    fun applySmartSearch(isConnected: Boolean) {
        // Throws ClassCastException unless the config is an InfoConfigRepository2. When
        // shopSmartSearch is off, the state is left untouched.
        if ((vennConfig as InfoConfigRepository2).infoConfig.shopSmartSearch) {
            // Both flags follow connectivity, so going offline turns smart search and search-only
            // results off together.
            stateFlow.update { viewState -> viewState.copy(isSmartSearch = isConnected, onlySearchResults =  isConnected)
            }
        }
    }
}
