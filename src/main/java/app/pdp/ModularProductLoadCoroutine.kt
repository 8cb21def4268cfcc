/*
 * Builds a product detail page for one product in a fixed order of steps. It sorts the product
 * into a page type, keeps the configured modules that apply to that type and product, and
 * publishes them. Next it picks a starting variation, builds the product state and pushes it into
 * both the view model and its UI state flow. Last, it records the product as recently viewed,
 * drops the idle entry from the paging cache, and reports a view_item event. All state lives in
 * the view model and its repositories, and this class reads and writes it directly.
 */
package app.pdp

import app.analytics8.FirebaseAnalyticsTracker
import app.filter.paging.IdleState
import app.outfit.ProductRepository
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.ProductConditionType
import com.dorravex.model.config.VisibilityCondition
import com.dorravex.model.vlayout.VSubscriptionSelector
import kotlinx.coroutines.flow.update

/**
 * Holds one product load; variationId, when given, decides the starting variation ahead of every
 * other choice.
 */
internal class ModularProductLoadCoroutine(
    private val product: Product?,
    private val viewModel: ModularProductViewModel,
    private val variationId: String?
) {

    suspend fun run() {
        val uiStateFlow = viewModel.uiState
        // A null product only clears loading, so no modules, recently-viewed entry or analytics
        // are produced.
        if (product == null) {
            uiStateFlow.update { it.clearLoading() }
            return
        }

        // The first branch that matches wins: a product tagged both madeToOrder and griptape-offer
        // becomes MadeToOrder, and in a drop store an in-stock variation gives Open even if the
        // product is tagged closed.
        val pageType: PageType = when {
            product.tagsSeparated.contains("madeToOrder") -> PageType.MadeToOrder
            product.isPreview(viewModel.config.infoConfig) -> PageType.Preview
            product.tagsSeparated.contains("griptape-offer") -> PageType.GripTapeOffer
            viewModel.config.infoConfig.isDropStore -> when {
                product.firstVariationInStock != null -> PageType.Open
                product.tagsSeparated.contains("closed") -> PageType.Closed
                product.tagsSeparated.contains("upcoming") -> PageType.Upcoming
                else -> PageType.Product
            }
            else -> PageType.Product
        }
        val modules = viewModel.config.modules
        val moduleEntries = mutableListOf<ModuleEntry>()
        for (module in modules) {
            // A module with no visibility condition is visible, and so is any condition not listed
            // below.
            val visible = module.visibilityCondition?.let { condition ->
                when (condition) {
                    VisibilityCondition.AllVariationsOutOfStock -> product.variations.all { it.quantity == 0 }
                    VisibilityCondition.OutOfStock -> product.isOutOfStock(viewModel.config.infoConfig)
                    VisibilityCondition.InStock -> !product.isOutOfStock(viewModel.config.infoConfig)
                    VisibilityCondition.HasCategory -> product.relatedCategory != null
                    VisibilityCondition.HasRelatedProducts -> {
                        // A single related entry that points back at this product does not count,
                        // so [self] hides the module while [self, other] shows it.
                        if (product.relatedProducts.size == 1) {
                            product.relatedProducts.first().productId != product.id
                        } else {
                            product.relatedProducts.isNotEmpty()
                        }
                    }
                    VisibilityCondition.HasWishlist -> viewModel.analytics.getBookmarks().isNotEmpty()
                    VisibilityCondition.SignedIn -> viewModel.customerPrefs.hasAccessToken()
                    VisibilityCondition.SellingPlans -> {
                        // Selling-plan visibility only applies to subscription selector modules
                        // and needs a selected variation; the attributes cast assumes that module
                        // type always carries VSubscriptionSelector attributes.
                        if (module.moduleType == ModuleType.VSubscriptionSelector) {
                            viewModel.pdpState.value.selectedVariation?.let {
                                val selector = module.newAttributes as VSubscriptionSelector
                                if (selector.useSellingPlans && !it.sellingPlans.isNullOrEmpty()) {
                                    true
                                } else {
                                    selector.oneTimeProductOverride != null
                                }
                            } ?: false
                        } else {
                            false
                        }
                    }
                    else -> true
                }
            } ?: true
            // Modules without page types apply to every page
            val modulePageTypes = module.pageType
            val matchesPageType = if (modulePageTypes.isNullOrEmpty()) {
                true
            } else {
                // Matching compares the page type's value string against the module's list.
                modulePageTypes.contains(pageType.value)
            }
            if (visible && matchesPageType) {
                val productConditions = module.productConditions
                // Every product condition must hold, and an empty list passes; with no metafields,
                // hide-by-key passes and display-by-key fails.
                val conditionsMet = productConditions.isEmpty() || productConditions.all { condition ->
                    when (condition.type) {
                        ProductConditionType.TAG -> product.tagsSeparated.contains(condition.value)
                        ProductConditionType.HideIfContainsMetafieldKey ->
                            product.metaFields?.firstOrNull { it.key == condition.value } == null
                        ProductConditionType.DisplayIfContainsMetafieldKey ->
                            product.metaFields?.firstOrNull { it.key == condition.value } != null
                        ProductConditionType.HideIfContainsTag -> !product.tagsSeparated.contains(condition.value)
                        ProductConditionType.ShowIfContainsMetafieldValue ->
                            product.metaFields?.firstOrNull { it.key == condition.key }?.value == condition.value
                        else -> true
                    }
                }
                if (conditionsMet) {
                    // Entries keep the order of the configured module list.
                    moduleEntries.add(ModuleEntry(module.moduleType, module))
                }
            }
        }
        // Modules are published before the product state, so the layout can be set up while the
        // state is still being built.
        uiStateFlow.update { it.withModules(moduleEntries, pageType) }

        // A basket match counts only when all of this product's basket lines share one variation:
        // lines A and A give A, but lines A and B give none.
        val selectedVariant = viewModel.basketRepository.getBasketItems().filter { it.productId == product.id }
            .let { if (it.size == 1 || it.distinctBy { item -> item.variationId }.size == 1) it else null }
            ?.firstOrNull()

        // An explicit variationId that matches no variation yields null without falling back, even
        // for a product with one variation.
        val initialVariation = if (variationId != null) {
            product.variations.firstOrNull { it.variationId == variationId }
        } else if (product.variations.size == 1) {
            product.variations.first()
        } else {
            selectedVariant?.let { chosen ->
                product.variations.firstOrNull { it.variationId == chosen.variationId }
            }
        }

        // The quantity state is built for the starting variation, or for none when no variation
        // was chosen.
        val newProductState = viewModel.productStateMapper.createProductState(
            product = product,
            isWishlisted = viewModel.analytics.containsProduct(product.id),
            productQuantityState = viewModel.productQuantityState(product, initialVariation?.variationId)
        )
        val initialVariationId = initialVariation?.variationId
        viewModel.updateProductState(newProductState, initialVariationId)
        // The UI state gets either the raw product or the freshly mapped state, depending on the
        // check below, and the current selected options go along in both cases.
        uiStateFlow.update {
            if (kotlin.jvm.internal.p_2.b2(product, viewModel.config)) {
                it.withProduct(viewModel.selectedOptions(), product)
            } else {
                it.withProductState(viewModel.selectedOptions(), newProductState)
            }
        }
        // When the product page theme uses an animated call to action, its flag is reset to false
        // for the new product.
        if (viewModel.config.theme2.productPageTheme?.useAnimatedCta() == true) {
            viewModel.setAnimatedCta(false)
        }

        // Remember the product as recently viewed (at most 10 entries)
        val productRepository = viewModel.productRepository as ProductRepository
        val preferenceStore = productRepository.preferenceStore
        val productId = product.id
        // The id is moved to the end: [a,b,c] viewing b gives [a,c,b], and with ten stored ids a
        // new one drops the oldest.
        preferenceStore.recentlyViewed = preferenceStore.recentlyViewed.minus(productId).plus(productId).takeLast(10)
        val pages = productRepository.pagingCache.pages
        val pageMap = pages.value.toMutableMap()
        // The map is only written back when an idle entry existed, so otherwise the cache value
        // stays untouched.
        if (pages.value[IdleState] != null) {
            pageMap.remove(IdleState)
            pages.value = pageMap
        }

        // Report the viewed item to analytics
        val firebaseTracker = viewModel.analyticsTracker as FirebaseAnalyticsTracker
        // The event uses the starting variation, otherwise the first variation, and a product with
        // no variations sends nothing.
        val selectedVarForLog = initialVariationId?.let { id ->
            product.variations.firstOrNull { it.variationId == id }
        } ?: product.variations.firstOrNull()

        if (selectedVarForLog != null) {
            val customer = firebaseTracker.sharedPreferences.getCustomer()
            // Customer fields are hashed before sending, the ad id is hashed only when present,
            // and stock status depends only on this variation's quantity being above zero.
            val itemMap = hashMapOf<String, Any?>(
                "item_id" to product.id,
                "item_name" to product.name,
                "price" to selectedVarForLog.price,
                "quantity" to 1,
                "item_variant" to selectedVarForLog.variationName,
                "currency" to firebaseTracker.config.infoConfig.currencyCode,
                "timestamp" to FirebaseAnalyticsTracker.currentTimeSeconds(),
                "hashed_email" to FirebaseAnalyticsTracker.hashSha256(customer?.email),
                "hashed_phone_number" to FirebaseAnalyticsTracker.hashSha256(customer?.phoneNumber),
                "hashed_first_name" to FirebaseAnalyticsTracker.hashSha256(customer?.firstName),
                "hashed_last_name" to FirebaseAnalyticsTracker.hashSha256(customer?.lastName),
                "mobile_ad_id" to firebaseTracker.sharedPreferences.getMobileAdId()
                    ?.let { FirebaseAnalyticsTracker.hashSha256(it) },
                "StockStatus" to if (selectedVarForLog.quantity > 0) "Instock" else "OutofStock",
                "ip_address" to firebaseTracker.sharedPreferences.prefs.getString(
                    "ipAddress",
                    null
                )
            )
            // Null values, such as a missing ad id or IP address, are dropped before sending, so
            // those keys are absent rather than null.
            firebaseTracker.sendEvent("view_item", HashMap(itemMap.filterValues { it != null }))
        }

        (viewModel.viewedProductTracker as FirebaseAnalyticsTracker).trackViewedProduct(product.id)
    }
}
