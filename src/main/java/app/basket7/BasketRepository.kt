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
import com.dorravex.model.api.BasketItem
import relay.BasketDataSource
import timber.log.Timber

/**
 * Keeps the basket in a relay and migrates items from the legacy basket.
 */
class BasketRepository(
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
    private val analytics: ProductFeed,
    private val gA4Analytics: ProductFeedMarker,
    private val autoPushService: AutoPushService,
    private val shopifySharedPreferences: ShopifySharedPreferences,
    private val productService: ProductRepository,
) : ScreenRenderer {

    /**
     * Initializers run in source order, so migration finishes before the relay below is seeded.
     * Moving this block after it would seed the relay with a basket that lacks migrated items.
     */
    init {
        migrateLegacyBasket()
    }

    private val basketRelay = BasketDataSource.createDefault(
        (vennSharedPreferences as PreferenceStore)
            .getNewBasket()
    )

    fun getBasketItems(): List<BasketItem> {
        migrateLegacyBasket()
        // Yields an empty list while the relay holds no value.
        return basketRelay.latest.get() ?: emptyList()
    }

    fun migrateLegacyBasket() {
        val dataSource = vennSharedPreferences as PreferenceStore
        if (dataSource.getBasket().isNotEmpty()) {
            Timber.e("Migrating legacyBasket...")
            // An out-of-range variationIndex throws here, before either save, so stored data is
            // untouched.
            val newBasketItems: List<BasketItem> = dataSource
                .getBasket().map { legacyBasketItem ->
                    BasketItem(
                        legacyBasketItem.product.id,
                        legacyBasketItem.product.variations[legacyBasketItem.variationIndex].variationId,
                        legacyBasketItem.quantity
                    )
                }

            // The legacy basket is cleared first, so later calls find it empty and never migrate
            // twice. Migrated items replace the new basket rather than merging with it.
            dataSource.saveLegacyBasket(emptyList())
            dataSource.saveNewBasket(newBasketItems)
        }
    }

    fun notifyBasketChanged() {
        migrateLegacyBasket()

        migrateLegacyBasket()

        val basket = (vennSharedPreferences as PreferenceStore).getNewBasket()
        basketRelay.accept(basket)

        // Only an empty stored basket cancels abandoned-basket alarms; reset never cancels them.
        if ((vennSharedPreferences as PreferenceStore).getNewBasket().isEmpty()) {
            (autoPushService as AbandonedBasketScheduler).cancelAbandonedBasketAlarms()
        } else {
            autoPushService.scheduleAbandonedBasketNotifications()
        }
    }

    override fun reset() {
        migrateLegacyBasket()

        val interactivity = (vennSharedPreferences as PreferenceStore).getNewBasket()
        basketRelay.accept(interactivity)

    }
}
