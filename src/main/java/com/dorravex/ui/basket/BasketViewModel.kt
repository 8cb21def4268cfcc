/*
 * Holds the basket screen's state and drives web checkout and its analytics. At construction it
 * merges three sources into a basket state: the stored basket items, an upsell product source
 * chosen from config, and the bookmarked products. A gift-product check runs on each new state.
 * startWebCheckout, reached directly or through trackBeginCheckout, marks payment as processing,
 * posts the checkout web URL and starts a status poll. When a poll finds the checkout completed,
 * trackPurchase sends purchase events, records the purchased product ids, empties the basket and
 * emits redirect and completion events. The checkoutCompleted flag and the checkoutPollFailures
 * counter are shared by every poll for the ViewModel's lifetime.
 */
package com.dorravex.ui.basket

import analytics.ProductFeed as Analytics
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import basket.BasketState
import basket.BasketStateMapper
import basket.CheckoutCompleted
import basket.PaymentState
import app.basket7.BasketRepository
import app.basket4.loadBasketProducts
import app.basket4.loadBasketState
import app.basket4.autoAddGiftProduct
import app.basket4.LoadBasketProductLambda
import app.basket4.recommendedProductState
import basketdata.CheckoutRedirect
import basketdata.NoCheckoutRedirect
import basketstore.DefaultBasketRepository
import bookmarks.BookmarkRepository
import catalog.BookmarksServiceV2
import app.plp.ProductStateMapper
import checkout.CheckoutService
import com.dorravex.model.api.Category
import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.TierPointMultipliers
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme
import common.DefaultShopifySharedPreferences
import common.DefaultVennSharedPreferences
import app.prefs.SingleLiveEvent
import config.DefaultVennConfig
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import core.ReleaseValues
import core.ScheduleProvider
import app.product2.ShopifySharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.currency.ProductPricing as DefaultCurrencyHandler
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.awaitFirst
import app.network2.VennApiClient as VennEndpoint
import prefs.putValue
import pricing.CurrencyHandler
import products.AllProductsQuery
import products.BestsellersQuery
import products.CategoryProductsQuery
import products.InStockProductsQuery
import products.fetchRecommendedProducts
import products.getProducts
import app.filter.paging.ProductRepository as ProductService
import app.filter.paging.ProductPagesRepository as ProductsService
import timber.log.Timber
import app.analytics8.FirebaseAnalyticsTracker as DefaultAnalytics

/**
 * Several constructor dependencies are later cast to their Default implementations: the basket
 * repository, config, analytics, preferences and currency handler. Only those implementations work
 * here, and any other type fails the cast at runtime.
 */
class BasketViewModel(
    val basketRepository: BasketRepository,
    private val productsService: ProductsService,
    val productService: ProductService,
    private val scheduleProvider: ScheduleProvider,
    val basketStateMapper: BasketStateMapper,
    val bookmarkRepository: BookmarkRepository,
    val checkoutService: CheckoutService,
    val vennConfig: VennConfig,
    private val dispatcherProvider: DispatcherProvider,
    releaseValues: ReleaseValues,
    val analytics: Analytics,
    val vennEndpoint: VennEndpoint,
    private val shopifySharedPreferences: ShopifySharedPreferences,
    val vennSharedPreferences: VennSharedPreferences,
    val productStateMapper: ProductStateMapper,
    private val currencySelectedService: CurrencySelectedService,
    private val currencyHandler: CurrencyHandler,
    bookmarksServiceV2: BookmarksServiceV2,
) : ViewModel() {

    /**
     * Writes in this class use update with copy, which retries atomically, so changes to separate
     * fields are not lost when they overlap.
     */
    val _basketState = MutableStateFlow(BasketState())

    /**
     * Read-only view of the same flow. updateTierPoints, toggleExpanded and the checkout tracking
     * read the current basket total and items from it.
     */
    val basketState: StateFlow<BasketState> = _basketState

    /** The published basket state, as the gift check and the basket composables read it. */
    val basketStateFlow: StateFlow<BasketState> get() = basketState

    /** Adds the configured gift product's first variation to the basket once the product is loaded. */
    suspend fun loadProductForBasket(config: com.dorravex.model.config.GiftProductConfig) = LoadBasketProductLambda(this, config)()

    /**
     * Receives CheckoutCompleted once for each tracked purchase, posted from a background
     * coroutine.
     */
    private val _checkoutEvents = SingleLiveEvent<CheckoutCompleted>()
    val checkoutEvents: SingleLiveEvent<CheckoutCompleted> = _checkoutEvents

    /**
     * Carries the checkout web URL from startWebCheckout. An empty string means the response had
     * no URL.
     */
    val uiEvents = MutableLiveData<String>()
    val uiEventsLiveData = uiEvents

    /**
     * Carries errors from the checkout request made in startWebCheckout.
     */
    val viewEvents = MutableLiveData<Throwable>()
    val viewEventsLiveData = viewEvents

    /**
     * Starts as NoCheckoutRedirect and becomes CheckoutRedirect with the checkout id once a
     * completed purchase is tracked. Being a StateFlow, it keeps that last value for collectors
     * that subscribe later.
     */
    val checkoutRedirectEvents = MutableStateFlow<Any>(NoCheckoutRedirect)

    /**
     * Counts failed polls across all checkouts for this ViewModel's lifetime. Nothing shown resets
     * it, so the fifth failure overall is the one rethrown.
     */
    private var checkoutPollFailures = 0
    /**
     * Set by each successful poll. trackPurchase acts only when it is true, so a failed poll that
     * returns true leads to tracking only if an earlier poll already saw the checkout completed.
     */
    private var checkoutCompleted = false

    // Returns whether the checkout is completed; a failed poll counts as true until the fifth failure, which is rethrown.
    private suspend fun pollCheckoutStatus(checkoutId: String): Boolean {
        return try {
            Timber.d("CHECKOUT STATUS WORKER POLLING")

            val checkout = vennEndpoint.api.getCheckout(checkoutId)
            // A checkout counts as completed only when completedAt is present and non-empty; null
            // or "" leave the flag false.
            checkoutCompleted = checkout.completedAt?.isNotEmpty() == true

            checkoutCompleted
        } catch (exc: Exception) {
            // The increment happens before the comparison, so failures one to four return true and
            // the fifth rethrows into the calling coroutine.
            if (++checkoutPollFailures == 5) throw exc

            true
        }
    }

    init {
        // The cast requires the DefaultVennConfig implementation. The theme lookup picks the
        // basket theme for the basket list cell screen, and a recommended product is fetched in
        // the background only when that theme defines one.
        val vennConfigImpl = vennConfig as DefaultVennConfig
        val basketTheme = VennStyles.getTheme(
            vennConfigImpl.themes().basketTheme,
            vennConfigImpl.config(),
            ScreenConfigurations.BasketListCell,
        ).theme as BasketTheme?
        basketTheme?.basketRecommendedProduct?.let { recommendedProduct ->
            viewModelScope.launch(Dispatchers.Default) {
                productService.fetchRecommendedProducts(recommendedProduct)
            }
        }

        val basketRepositoryImpl = basketRepository as DefaultBasketRepository
        // The legacy basket is migrated before the relay is observed below. trackPurchase also
        // calls this again before saving an empty basket.
        basketRepositoryImpl.migrateLegacyBasket()

        // asFlow bridges the Rx relay into coroutines, and each emitted list of stored basket
        // items is turned into loaded products.
        val basketProductsFlow = basketRepositoryImpl.basketRelay.asFlow()
            .map { basketItems -> loadBasketProducts(basketItems) }

        // Upsell products come from the configured category, else from the configured recommendation type.
        val upsellProductsFlow = if (vennConfigImpl.config().basketUpsellCategoryId != null) {
            // A configured category takes precedence, even when a recommendation type is also set.
            productsService.getProducts(CategoryProductsQuery(Category(vennConfigImpl.config().basketUpsellCategoryId ?: "")))
        } else if (vennConfigImpl.config().basketUpsellRecommendationType != null) {
            // For example, BESTSELLERS uses the bestsellers query. Any recommendation type other
            // than ALL, BESTSELLERS or IN_STOCK yields an empty list, as does having neither
            // setting.
            when (vennConfigImpl.config().basketUpsellRecommendationType) {
                RecommendationTypes.ALL -> productsService.getProducts(AllProductsQuery(emptyList()))
                RecommendationTypes.BESTSELLERS -> productsService.getProducts(BestsellersQuery)
                RecommendationTypes.IN_STOCK -> productsService.getProducts(InStockProductsQuery(emptyList()))
                else -> flowOf(emptyList())
            }
        } else {
            flowOf(emptyList())
        }

        // combine emits only after all four sources have emitted at least once, and then again
        // whenever any of them emits. hideUpsells is always false here, and the state mapping runs
        // on Dispatchers.Default. The catch stage below swallows any error, which ends collection
        // without a report.
        kotlinx.coroutines.e0_2.z0(
            combine(
                basketProductsFlow,
                flowOf(false),
                upsellProductsFlow,
                bookmarksServiceV2.observeBookmarkedProducts(),
            ) { basketProducts, hideUpsells, upsellProducts, bookmarkedProducts ->
                loadBasketState(basketProducts, hideUpsells, upsellProducts, bookmarkedProducts as HashMap<String, *>)
            }.flowOn(Dispatchers.Default),
        )
            .onEach { newBasketState -> autoAddGiftProduct(newBasketState as BasketState) }
            .catch { }
            .launchIn(viewModelScope)

        (vennSharedPreferences as DefaultVennSharedPreferences).preferences.putValue("discountCode", null)
    }

    /**
     * Totals loyalty points over the basket. An item earns points only when its quantity is Known
     * and its chosen variation is found: price × multiplier × quantity, using the discounted
     * multiplier for on-sale variations; every other item earns 0. For example, a variation priced
     * 12.5, on sale with multiplier 2 and quantity 3, earns 75. toInt drops any fraction of each
     * item's points before the sum.
     */
    fun updateTierPoints(tierPointMultipliers: TierPointMultipliers) {
        val totalEarnedPoints: Int = basketState.value.items.map { item ->
            val quantityState = item.basketQuantity
            if (quantityState is ProductQuantityState.Known) {
                item.variations.firstOrNull { it.id == quantityState.variationId }
                    ?.let {
                        val multiplier =
                            when (it.isOnSale) {
                                true -> tierPointMultipliers.discountedMultiplier
                                else -> tierPointMultipliers.nonDiscountedMultiplier
                            }
                        (it.price * multiplier * quantityState.quantity).toInt()
                    } ?: 0
            } else {
                0
            }
        }.sum()

        // Only totalEarnedPoints changes; the rest of the state is copied from the current value.
        _basketState.update { it.copy(totalEarnedPoints = totalEarnedPoints) }
    }

    /**
     * Starts the same background status poll as startWebCheckout without waiting for it, then
     * suspends until the first checkout response arrives. It returns the web URL, an empty string
     * when the response succeeds without a URL, or null when the response carries no success.
     */
    suspend fun getWebCheckoutUrl(): String? {
        viewModelScope.launch(Dispatchers.Default) {
            // With no stored checkout id there is nothing to poll, so the coroutine ends without
            // tracking.
            val checkoutId = shopifySharedPreferences.getCheckoutId() ?: return@launch
            if (pollCheckoutStatus(checkoutId)) {
                trackPurchase(checkoutId, basketState.value.basketTotal)
            }
        }
        return checkoutService.observeBasket()
            .subscribeOn(scheduleProvider.io)
            .awaitFirst()
            .let { createCheckoutResponse ->
                if (createCheckoutResponse.success != null) createCheckoutResponse.success?.webUrl ?: "" else null
            }
    }

    /**
     * Sends initiated_checkout with the basket total, then begin_checkout with per-item data and
     * hashed customer fields, and finally starts web checkout. Both events go out before the
     * payment state becomes PROCESSING.
     */
    fun trackBeginCheckout() {
        val basketRepositoryImpl = this.basketRepository as DefaultBasketRepository
        val tracker = this.analytics as DefaultAnalytics

        val basketItemsFromRepo = basketRepositoryImpl.getBasketItems()
        val basketTotal = this.basketState.value.basketTotal
        val formattedCurrencyCodeForWeb = this.currencySelectedService.currencyCode

        val productByItem = basketItemsFromRepo.associateWith { tracker.productService.getProduct(it.productId) }
        val checkoutItemBundles = basketItemsFromRepo.map { item ->
            Bundle().apply {
                putString("item_id", item.productId)
                putString("item_name", productByItem[item]?.name)
                putString("item_brand", productByItem[item]?.vendor)
                putDouble(
                    "price",
                    productByItem[item]?.variations
                        ?.firstOrNull { item.variationId == it.variationId }
                        ?.prices
                        ?.firstOrNull { it.currencyCode == formattedCurrencyCodeForWeb }
                        ?.amount ?: 0.0,
                )
                putString("currency", formattedCurrencyCodeForWeb)
                putString("item_variant", item.variationId)
                putInt("quantity", item.quantity)
            }
        }

        tracker.sendEvent(
            "initiated_checkout",
            hashMapOf(
                "value" to basketTotal.toDouble(),
                "currency" to formattedCurrencyCodeForWeb,
            ),
        )

        val initiateCheckoutBasketItemsFromRepo = basketRepositoryImpl.getBasketItems()
        val initiateCheckoutBasketTotal = this.basketState.value.basketTotal
        val initiateCheckoutFormattedCurrencyCode = this.currencySelectedService.currencyCode

        val analyticsService = this.currencyHandler as DefaultCurrencyHandler
        // Basket items whose product cannot be found are dropped from the items list. Each price
        // comes from the currency handler's display price for the matching variation, and the
        // variation passed is null when no variation id matches.
        val initiateCheckoutEcommerceItems = initiateCheckoutBasketItemsFromRepo.mapNotNull { item ->
            tracker.productService.getProduct(item.productId)?.let { item.productId to it }
        }.toMap().let { productById ->
            initiateCheckoutBasketItemsFromRepo.mapNotNull { item ->
                productById[item.productId]?.let { product ->
                    analyticsService.getVariationDisplayPrice(product, product.variations.firstOrNull { it.variationId == item.variationId }).let { webPrice ->
                        mapOf(
                            "item_name" to product.name,
                            "item_id" to item.productId,
                            "item_variant" to item.variationId,
                            "price" to webPrice,
                            "quantity" to item.quantity,
                            "currency" to initiateCheckoutFormattedCurrencyCode,
                        )
                    }
                }
            }
        }

        val trackerPreferences = tracker.vennSharedPreferences as DefaultVennSharedPreferences
        val initiateCheckoutCustomer = trackerPreferences.getCustomer()
        // filterValues removes entries whose value is null, such as a missing stored IP address,
        // so the event carries only the fields that are present.
        val initiateCheckoutPayload = mapOf(
            "items" to initiateCheckoutEcommerceItems,
            "hashed_email" to DefaultAnalytics.sha256(initiateCheckoutCustomer?.email),
            "hashed_phone_number" to DefaultAnalytics.sha256(initiateCheckoutCustomer?.phoneNumber),
            "hashed_first_name" to DefaultAnalytics.sha256(initiateCheckoutCustomer?.firstName),
            "hashed_last_name" to DefaultAnalytics.sha256(initiateCheckoutCustomer?.lastName),

            "mobile_ad_id" to DefaultAnalytics.sha256(trackerPreferences.getMobileAdId()),
            "timestamp" to DefaultAnalytics.currentTimeSeconds,
            "ip_address" to trackerPreferences.preferences.getString("ipAddress", null),
        ).filterValues { it != null }

        // begin_checkout must be sent before startWebCheckout below, which changes the payment
        // state and starts polling.
        tracker.sendEvent("begin_checkout", HashMap(initiateCheckoutPayload))

        Timber.w("WEB CHECKOUT")

        startWebCheckout()
    }

    /**
     * Marks payment as PROCESSING before starting the request, so the state changes even if the
     * checkout request later fails.
     */
    fun startWebCheckout() {
        _basketState.update { it.copy(paymentState = PaymentState.PROCESSING) }

        viewModelScope.launch(Dispatchers.Default) {
            // The poll runs on Dispatchers.Default alongside the request below. Purchase tracking
            // happens only if this poll finds the checkout completed.
            val checkoutId = shopifySharedPreferences.getCheckoutId() ?: return@launch
            if (pollCheckoutStatus(checkoutId)) {
                trackPurchase(checkoutId, basketState.value.basketTotal)
            }
        }

        // postValue is used because these callbacks run on the io scheduler. The URL, or "" when
        // the response has no web URL, goes to uiEvents, and any error goes to viewEvents.
        checkoutService.observeBasket()
            .subscribeOn(scheduleProvider.io)
            .doOnNext { createCheckoutResponse ->
                uiEvents.postValue(createCheckoutResponse.success?.webUrl ?: "")
            }
            .doOnError { error ->
                viewEvents.postValue(error)
            }
            .subscribe()
    }

    /**
     * Does nothing unless a successful poll has set checkoutCompleted. It reads the basket before
     * clearing it, so every event describes what was bought, and then emits completion.
     */
    private fun trackPurchase(checkoutId: String, webTotal: BigDecimal) {
        if (checkoutCompleted) {
            Timber.d("Checkout completed, emptying basket")

            val basketRepositoryImpl = this.basketRepository as DefaultBasketRepository
            val tracker = this.analytics as DefaultAnalytics

            val basketItemsFromRepo = basketRepositoryImpl.getBasketItems()
            val formattedWebCurrencyCode = this.currencySelectedService.currencyCode

            val analyticsService = this.currencyHandler as DefaultCurrencyHandler
            // Products are looked up once by id and reused for the items list and the per-item
            // product names. A product that is not found gives no item entry and an empty product
            // name.
            val productById = basketItemsFromRepo.mapNotNull { item ->
                tracker.productService.getProduct(item.productId)?.let { item.productId to it }
            }.toMap()
            val purchaseEcommerceItems = basketItemsFromRepo.mapNotNull { item ->
                productById[item.productId]?.let { product ->
                    analyticsService.getVariationDisplayPrice(product, product.variations.firstOrNull { it.variationId == item.variationId }).let { webPrice ->
                        mapOf(
                            "item_name" to product.name,
                            "item_id" to item.productId,
                            "item_variant" to item.variationId,
                            "price" to webPrice,
                            "quantity" to item.quantity,
                            "currency" to formattedWebCurrencyCode,
                        )
                    }
                }
            }

            val trackerPreferences = tracker.vennSharedPreferences as DefaultVennSharedPreferences
            val currentCustomer = trackerPreferences.getCustomer()
            // Unlike begin_checkout, each customer field here is hashed only when present, and
            // filterValues then removes the null ones.
            val purchaseData = mapOf(
                "items" to purchaseEcommerceItems,
                "value" to webTotal.toDouble(),
                "currency" to formattedWebCurrencyCode,
                "timestamp" to DefaultAnalytics.currentTimeSeconds,
                "ip_address" to trackerPreferences.preferences.getString("ipAddress", null),
                "hashed_email" to currentCustomer?.email?.let { DefaultAnalytics.sha256(it) },
                "hashed_phone_number" to currentCustomer?.phoneNumber?.let { DefaultAnalytics.sha256(it) },
                "hashed_first_name" to currentCustomer?.firstName?.let { DefaultAnalytics.sha256(it) },
                "hashed_last_name" to currentCustomer?.lastName?.let { DefaultAnalytics.sha256(it) },
            ).filterValues { it != null }

            tracker.sendEvent("purchase", HashMap(purchaseData))

            tracker.sendEvent(
                "purchased_basket",
                hashMapOf(
                    "value" to webTotal.toDouble(),
                    "currency" to formattedWebCurrencyCode,
                ),
            )

            // Each basket item sends one event, purchased_upsell or purchased_product according to
            // its upsell flag. Its value is the whole basket total, not the item's share.
            for (basketItem in basketItemsFromRepo) {
                val eventName = if (basketItem.upsell) "purchased_upsell" else "purchased_product"
                tracker.sendEvent(
                    eventName,
                    hashMapOf(
                        "product_id" to basketItem.productId,
                        "product_name" to (productById[basketItem.productId]?.name ?: ""),
                        "variation_id" to basketItem.variationId,
                        "value" to webTotal.toDouble(),
                        "currency" to formattedWebCurrencyCode,
                    ),
                )
            }

            // Purchased ids are merged into the stored history as a new set. Duplicates collapse,
            // so an id bought in two checkouts appears once.
            val purchasedProductIds = basketRepositoryImpl.getBasketItems().map { it.productId }.toSet()

            val shopifyPreferences = (this@BasketViewModel.shopifySharedPreferences as DefaultShopifySharedPreferences).preferences
            val purchaseHistory = shopifyPreferences.getStringSet("purchaseHistory", emptySet())!! + purchasedProductIds
            shopifyPreferences.edit().putStringSet("purchaseHistory", purchaseHistory).apply()

            // Saving an empty list clears the stored basket, and notifyBasketChanged is called
            // only after that save.
            basketRepositoryImpl.migrateLegacyBasket()
            (basketRepositoryImpl.vennSharedPreferences as DefaultVennSharedPreferences).saveNewBasket(emptyList())

            basketRepositoryImpl.notifyBasketChanged()

            // The redirect carries the checkout id, payment returns to IDLE, and CheckoutCompleted
            // is posted last.
            checkoutRedirectEvents.value = CheckoutRedirect(checkoutId)

            _basketState.update { it.copy(paymentState = PaymentState.IDLE) }

            _checkoutEvents.postValue(CheckoutCompleted)
        }
    }

    /** The customer's loyalty summary, once loaded (app.basket4.loadLoyaltySummary). */
    val loyaltySummary = MutableStateFlow<com.dorravex.model.api.loyalty.LoyaltySummaryResponse?>(null)

    /** The basket theme's recommended product, as its card shows it. */
    val productState = recommendedProductState()

    /**
     * Flips checkboxState using the current published value.
     */
    fun toggleExpanded() {
        _basketState.update { it.copy(checkboxState = !basketState.value.checkboxState) }
    }

    /**
     * Only logs. Coroutines launched in viewModelScope are cancelled by the ViewModel itself when
     * it is cleared.
     */
    override fun onCleared() {
        Timber.w("CLEARED")
    }
}
