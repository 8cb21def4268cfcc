/*
 * Builds the screen state from the configured recommended category. Each category the repository
 * emits is combined with that category's products, the bookmarks and the products from earlier
 * orders, and the resulting triple is mapped to a ProductsFromOrdersState. refresh owns the single
 * running pipeline, and the constructor calls it once. Events go out through a separate shared
 * flow, and the bookmark action writes straight to the bookmark repository.
 */
package com.dorravex.presentation.orders.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bookmarks.BookmarkRepository
import category.cache.CategoryRepository
import com.dorravex.model.api.Category
import com.dorravex.model.shared.product.ProductState
import app.product2.DispatcherProvider
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import ordersproducts.DorneNiaStateMapper as StateHolder
import orders.PaymentService
import app.orders.productactions.ProductsEmpty
import app.orders.productactions.DorneNiaEvent
import ordersproducts.ProductsFromOrdersState
import app.filter.paging.CategoryQuery
import app.filter.paging.ProductPagesRepository
import products.observeProducts
import kotlinx.coroutines.Job
import app.orders.productactions.DorneNiaItem
import app.orders.productactions.ProductIdEmitter
import app.orders.productactions.ShareProductLinkEmitter

/**
 * The opt-in is for flatMapLatest, which kotlinx.coroutines marks experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DorneNiaViewModel(
    private val ordersProductsRepository: PaymentService,
    private val vennSharedPreferences: VennSharedPreferences,
    val vennConfig: VennConfig,
    private val dorneNiaStateMapper: StateHolder,
    private val productsService: ProductPagesRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val categoriesService: CategoryRepository,
    private val dispatcherProvider: DispatcherProvider


) : ViewModel() {

        /**
         * With no replay or buffer, emit suspends until every collector takes the event, and the
         * event is dropped when there is no collector.
         */
        val mutableEvents = MutableSharedFlow<DorneNiaEvent>()
        val events: SharedFlow<DorneNiaEvent> = mutableEvents

        val mutableState = MutableStateFlow<ProductsFromOrdersState>(ProductsEmpty)
        val state: StateFlow<ProductsFromOrdersState> = mutableState

        private var loadJob: Job? = null

        init {
            refresh()
        }

        /** (Re)loads the state: the recommended category's products with the bookmarks and earlier orders. */
        fun refresh() {
            // Cancelling first keeps a single pipeline writing to mutableState, and onStart then
            // resets the state to ProductsEmpty.
            loadJob?.cancel()
            // With no dorneNia config or no recommendedCategoryId, an empty id is observed.
            val recommendedCategoryId =
                vennConfig.getInfoConfig().dorneNia?.recommendedCategoryId ?: ""
            // flatMapLatest drops the previous category's combined flow when a new distinct
            // category arrives. flowOn runs everything above it on the IO dispatcher, including
            // the state writes, and launchIn ties the job to viewModelScope.
            loadJob = categoriesService.observeCategory(recommendedCategoryId).asFlow()
                .distinctUntilChanged()
                .flatMapLatest { combineProductsState(it) }
                .map { dorneNiaStateMapper.map(it) }
                .onStart { emit(ProductsEmpty) }
                .onEach { mutableState.value = it }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        }


        /**
         * The email and order products are read once per category, so orders are not fetched again
         * until the category changes or refresh runs.
         */
        private suspend fun combineProductsState(category: Category): Flow<Triple<*, *, *>> {
            val email = vennSharedPreferences.getEmail()

            // Products bought in earlier orders, looked up by the configured purchases tag
            val dorneNiaConfig = vennConfig.getInfoConfig().dorneNia
            val purchasesTag = dorneNiaConfig?.purchasesTag
            // Without a purchases tag this flow is empty, so combine emits nothing and the state
            // stays ProductsEmpty.
            val orderedProducts = if (purchasesTag == null) {
                emptyFlow()
            } else {
                flowOf(ordersProductsRepository.fetchOrderProducts(email, purchasesTag))
            }

            // combine emits only after every source has emitted once. The bookmarks' starting
            // empty list keeps them from holding back the first state.
            return combine(
                productsService.observeProducts(CategoryQuery(category)),
                bookmarkRepository.bookmarks.distinctUntilChanged().onStart { emit(emptyList()) },
                orderedProducts
            ) { products, bookmarks, orders -> Triple(products, bookmarks, orders) }
        }

        /** Opens the shop page that shares [item] with its purchased quantity. */
        suspend fun emitShareProductLink(item: DorneNiaItem) = ShareProductLinkEmitter(this, item).emit()

        /** Opens the product of [product]. */
        suspend fun emitProductId(product: ProductState) = ProductIdEmitter(this, product).emit()

        /**
         * Toggles the bookmark rather than changing a basket. The variant is the first variation's
         * id, or null when the product has no variations.
         */
        fun addProductToBasket(productState: ProductState) {
            val productId = productState.id
            val variantId = productState.variations.firstOrNull()?.id
            bookmarkRepository.toggleBookmark(productId = productId, variantId = variantId)
        }
    }
