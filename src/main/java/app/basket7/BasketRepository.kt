/*
 * Holds the shopping basket: line items are stored in preferences and mirrored into a relay that
 * observers subscribe to. Each change reads the current lines through getBasketItems, writes the
 * new list to preferences and reports analytics. It then calls notifyBasketChanged, which pushes
 * the stored list into the relay and schedules or cancels abandoned-basket notifications. Items
 * still in the legacy basket format are converted to the new format before reads and
 * notifications. A line is identified by its product, variation, selling plan and bundle picks
 * together.
 */
package app.basket7

import app.basket.AutoPushService
import app.basket.ScreenRenderer
import app.cart.AbandonedBasketScheduler
import app.filter.paging.ProductRepository
import app.prefs.PreferenceStore
import app.product2.ShopifySharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import analytics.ProductFeed
import analytics.ProductFeedMarker
import app.basket.AddToBasketStatus
import app.basket.BasketResult
import com.dorravex.model.api.product.Product
import io.reactivex.rxjava3.core.Observable
import tracking.Analytics
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.BundleProductCheckoutItem
import relay.BasketDataSource
import timber.log.Timber

/**
 * Keeps the basket in a relay and migrates items from the legacy basket.
 */
class BasketRepository(
    private val vennConfig: VennConfig,
    val vennSharedPreferences: VennSharedPreferences,
    private val analytics: ProductFeed,
    private val gA4Analytics: ProductFeedMarker,
    private val autoPushService: AutoPushService,
    private val shopifySharedPreferences: ShopifySharedPreferences,
    private val productService: ProductRepository,
) : ScreenRenderer {

    /**
     * Runs before basketRelay below is initialised, because Kotlin runs init blocks and property
     * initialisers in declaration order, so the relay's first value already includes converted
     * legacy items.
     */
    init {
        migrateLegacyBasket()
    }

    /**
     * Seeded from the stored basket, so a new subscriber receives the current list at once.
     */
    val basketRelay = BasketDataSource.createDefault(
        (vennSharedPreferences as PreferenceStore)
            .getNewBasket()
    )

    fun getBasketItems(): List<BasketItem> {
        migrateLegacyBasket()
        // Returns the relay's latest value, or an empty list when it holds none.
        return basketRelay.latest.get() ?: emptyList()
    }

    fun migrateLegacyBasket() {
        val dataSource = vennSharedPreferences as PreferenceStore
        if (dataSource.getBasket().isNotEmpty()) {
            Timber.e("Migrating legacyBasket...")
            // Each legacy item becomes a line with its product id, the variation id found at its
            // variationIndex, and its quantity, so variationIndex must be a valid index into the
            // product's variations.
            val newBasketItems: List<BasketItem> = dataSource
                .getBasket().map { legacyBasketItem ->
                    BasketItem(
                        legacyBasketItem.product.id,
                        legacyBasketItem.product.variations[legacyBasketItem.variationIndex].variationId,
                        legacyBasketItem.quantity
                    )
                }

            // The legacy basket is cleared and the new basket is set to exactly the converted
            // items, so a later call finds nothing left to migrate.
            dataSource.saveLegacyBasket(emptyList())
            dataSource.saveNewBasket(newBasketItems)
        }
    }

    fun notifyBasketChanged() {
        migrateLegacyBasket()

        migrateLegacyBasket()

        val basket = (vennSharedPreferences as PreferenceStore).getNewBasket()
        basketRelay.accept(basket)

        // An empty basket cancels pending abandoned-basket alarms, and any other basket schedules
        // the notifications.
        if ((vennSharedPreferences as PreferenceStore).getNewBasket().isEmpty()) {
            (autoPushService as AbandonedBasketScheduler).cancelAbandonedBasketAlarms()
        } else {
            autoPushService.scheduleAbandonedBasketNotifications()
        }
    }


    /** The basket now, then after each change. */
    fun observeBasket(): Observable<List<BasketItem>> = basketRelay

    /**
     * Adds [quantity] of one variation. A line of the same variation, selling plan and chosen bundle
     * items ([bundleProduct], a bundle product's picks) grows; the line never holds more than the
     * variation has in stock.
     */
    @JvmOverloads
    fun addToBasket(
        product: Product,
        variationId: String,
        quantity: Int = 1,
        note: String? = null,
        sellingPlanId: String? = null,
        fromBasketUpsell: Boolean = false,
        bundleProduct: List<BundleProductCheckoutItem>? = null,
    ): BasketResult {
        // A variation id that is not on the product counts as zero stock, so it returns OutOfStock
        // and nothing is saved.
        val inStock = product.variations.firstOrNull { it.variationId == variationId }?.quantity ?: 0
        if (inStock <= 0) return AddToBasketStatus.OutOfStock
        val items = getBasketItems()
        val line = items.firstOrNull {
            it.productId == product.id && it.variationId == variationId && it.sellingPlanId == sellingPlanId &&
                it.bundleProduct == bundleProduct
        }
        // Example: a line holding 3, adding 2 with 4 in stock, gives wanted 5 and kept 4, so the
        // line is capped at 4 and LowInStock is returned.
        val wanted = (line?.quantity ?: 0) + quantity
        val kept = minOf(wanted, inStock)
        val updated = if (line != null) {
            // The matched line is compared by identity, so only that one entry is replaced, and a
            // null note keeps the line's existing note.
            items.map { if (it === line) it.copy(quantity = kept, note = note ?: it.note) else it }
        } else {
            items + BasketItem(product.id, variationId, kept, note, fromBasketUpsell, sellingPlanId, bundleProduct)
        }
        (vennSharedPreferences as PreferenceStore).saveNewBasket(updated)
        analytics.trackAddToBag(product.id, variationId, sellingPlanId, fromBasketUpsell)
        (gA4Analytics as? Analytics)?.trackAddToCart(product, product.id, variationId, quantity)
        notifyBasketChanged()
        return if (kept < wanted) AddToBasketStatus.LowInStock else AddToBasketStatus.Added
    }

    /** Adds a variation named by its product id; the product is looked up first. */
    fun addToBasket(productId: String, variationId: String, quantity: Int, note: String?, subscribe_id: String?): BasketResult =
        productService.getProduct(productId)
            ?.let { addToBasket(it, variationId, quantity, note, subscribe_id) }
            ?: AddToBasketStatus.OutOfStock

    /** Sets the quantity of one basket line; 0 takes the line out. */
    fun updateQuantity(productId: String, variationId: String, quantity: Int, note: String? = null, sellingPlanId: String? = null, bundleProduct: List<BundleProductCheckoutItem>? = null) {
        val items = getBasketItems()
        // When no line matches, the method returns without saving, tracking or notifying.
        val line = items.firstOrNull {
            it.productId == productId && it.variationId == variationId && it.sellingPlanId == sellingPlanId &&
                it.bundleProduct == bundleProduct
        } ?: return
        // A quantity of zero or below removes the line.
        val updated = if (quantity <= 0) {
            items.filterNot { it === line }
        } else {
            items.map { if (it === line) it.copy(quantity = quantity, note = note ?: it.note) else it }
        }
        (vennSharedPreferences as PreferenceStore).saveNewBasket(updated)
        // Removal is tracked only when the quantity drops: going from 5 to 2 reports 3 removed,
        // while raising a quantity tracks nothing.
        if (quantity < line.quantity) {
            analytics.trackRemoveFromBag(productId, variationId, sellingPlanId)
            (gA4Analytics as? Analytics)?.trackRemoveFromCart(line.quantity - quantity, productId, variationId)
        }
        notifyBasketChanged()
    }

    /** The same change as [updateQuantity]. */
    fun updateBasketItem(productId: String, variationId: String, quantity: Int, note: String?, sellingPlanId: String?, bundleProduct: List<BundleProductCheckoutItem>? = null) =
        updateQuantity(productId, variationId, quantity, note, sellingPlanId, bundleProduct)

    /**
     * Re-reads the stored basket into the relay and, unlike notifyBasketChanged, leaves
     * abandoned-basket notifications untouched.
     */
    override fun reset() {
        migrateLegacyBasket()

        val interactivity = (vennSharedPreferences as PreferenceStore).getNewBasket()
        basketRelay.accept(interactivity)

    }
}
