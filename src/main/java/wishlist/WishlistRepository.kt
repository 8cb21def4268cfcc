/*
 * Keeps the wishlist as a list of Bookmark entries in preferences and mirrors changes to a remote
 * wishlist. Before each public read or write, migrateLegacyBookmarks folds ids from an older plain
 * string list into the typed list. Remote calls run on a background coroutine, and failures are
 * only logged. They happen only when the config enables remote wishlists and the customer has an
 * access token. Local storage is updated at once, analytics events are sent, and bookmarksRelay
 * then emits a bookmark.
 */
package wishlist

import com.dorravex.model.api.Bookmark
import com.dorravex.model.api.WishlistKingRequestModel

import analytics.ProductFeedMarker

import app.analytics8.FirebaseAnalyticsTracker

import app.di.InfoConfigRepository2

import app.network2.VennApiClient

import app.prefs.CustomerPrefs
import app.prefs.PreferenceStore

import app.product2.CurrencySelectedService
import app.product2.InteractionListener
import app.product2.ShopifySharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences

import injection.ViewUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.jakewharton.rxrelay3.PublishRelay

import domain.Analytics
import domain.BookmarkRepository

import logging.ApiResults

class WishlistRepository(
    val vennSharedPreferences: VennSharedPreferences,
    val shopifySharedPreferences: ShopifySharedPreferences,
    val analytics: Analytics,
    val ga4Analytics: ProductFeedMarker,
    val vennEndpoint: VennApiClient,
    val vennConfig: VennConfig,
    val currencySelectedService: CurrencySelectedService
) : InteractionListener, BookmarkRepository {

    /**
     * Emits one bookmark, not the full list, after each toggle and after a non-empty remote sync.
     * A PublishRelay has no replay, so a late subscriber misses earlier emissions.
     */
    override val bookmarksRelay: PublishRelay<Bookmark> = PublishRelay.create()

    init {
        emptyList<Bookmark>().toMutableList()

        // Creating the repository starts the remote fetch, so a logged-in customer's stored list
        // may be replaced shortly afterwards.
        syncRemoteBookmarks()
    }

    override fun getBookmarks(): List<Bookmark> {
        migrateLegacyBookmarks()
        return (vennSharedPreferences as PreferenceStore).bookmarks
    }

    /**
     * Matches on product id alone, so a bookmark for any variation of the product counts.
     */
    override fun containsProduct(productId: String): Boolean {
        migrateLegacyBookmarks()
        return (vennSharedPreferences as PreferenceStore).bookmarks.any { it.productId == productId }
    }

    fun migrateLegacyBookmarks() {
        val store = vennSharedPreferences as PreferenceStore
        // Legacy entries are moved even while typed bookmarks already exist; a product already
        // bookmarked is not added twice.
        if (ViewUtils.getStringList(store.preferences, "bookmarks").isNotEmpty()) {
            // Legacy ids become bookmarks with no variation and go in front of the typed ones. For
            // legacy [a, b] and typed [(b, v)], the result is [(a, null), (b, v)]. Clearing the
            // legacy list afterwards means this runs only once.
            val newBookmarks = ViewUtils.getStringList(store.preferences, "bookmarks")
                .filter { id -> store.bookmarks.none { it.productId == id } }.map { Bookmark(it, null) }
            store.bookmarks = newBookmarks + store.bookmarks
            ViewUtils.putStringList(store.preferences, "bookmarks", emptyList())
        }
    }

    override fun toggleBookmark(productId: String, variationId: String?) {
        migrateLegacyBookmarks()

            val store = vennSharedPreferences as PreferenceStore
            val updatedBookmarks = ArrayList<Bookmark>().apply {
                addAll(store.bookmarks)
            }

            val newBookmark = Bookmark(productId, variationId)
            // The matcher also accepts an equal non-null variation id. So a bookmark for another
            // product that shares this variation id counts as present, and the call removes
            // instead of adding.
            val existingBookmarkForProduct = store.bookmarks.firstOrNull(BookmarkProductMatcher(productId, variationId)::test)
            val shouldSyncWithBackend = (vennConfig as InfoConfigRepository2).infoConfig.remoteWishlists

            if (existingBookmarkForProduct != null) {
                if (shouldSyncWithBackend && (shopifySharedPreferences as CustomerPrefs).hasAccessToken()) {
                    // Local storage changes right away whatever this call returns. A failure is
                    // only logged, so the local and remote lists can differ until the next sync.
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            vennEndpoint.api.removeWishlistItem(WishlistKingRequestModel(productId, variationId))
                        } catch (e: Exception) {
                            ApiResults.logError("WishlistRepository", e.toString(), e)
                        }
                    }
                }
                val tracker = analytics as FirebaseAnalyticsTracker
                tracker.sendEvent("removed_bookmarked_product",
                    hashMapOf<String, Any?>("product_id" to productId,
                        "product_name" to (tracker.productService.getProduct(productId)?.name ?: "")))
                // Removes every match, not only the first: toggling (p1, v2) against [(p1, v1),
                // (p3, v2)] empties the list.
                updatedBookmarks.removeIf(BookmarkProductMatcher(productId, variationId))
                store.bookmarks = updatedBookmarks
                // Subscribers receive the toggled pair in both branches, so the value alone does
                // not show whether it was an add or a remove.
                bookmarksRelay.accept(newBookmark)
            } else {
                if (shouldSyncWithBackend && (shopifySharedPreferences as CustomerPrefs).hasAccessToken()) {
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            vennEndpoint.api.addWishlistItem(WishlistKingRequestModel(productId, variationId))
                        } catch (e: Exception) {
                            ApiResults.logError("WishlistRepository", e.toString(), e)
                        }
                    }
                }

                val tracker = analytics as FirebaseAnalyticsTracker
                tracker.sendEvent("bookmarked_product",
                    hashMapOf<String, Any?>("product_id" to productId,
                        "product_name" to (tracker.productService.getProduct(productId)?.name ?: "")))

                // The selected currency is read, but the event reports the configured currency
                currencySelectedService.currencyCode
                val ga4Tracker = ga4Analytics as FirebaseAnalyticsTracker
                val product = ga4Tracker.productService.getProduct(productId)
                if (product != null) {
                    // Falls back to the product's first variation when none has this id. A product
                    // with no variations sends no add_to_wishlist event, but the bookmark is still
                    // stored.
                    val variation = product.variations.firstOrNull { it.variationId == variationId }
                        ?: product.variations.firstOrNull()
                    if (variation != null) {
                        val params = hashMapOf<String, Any?>(
                            "item_id" to product.id,
                            "item_name" to product.name,
                            "item_variant" to variation.variationName,
                            "price" to variation.price,
                            "quantity" to 1,
                            "currency" to (ga4Tracker.vennConfig as InfoConfigRepository2).infoConfig.currencyCode,
                            "mobile_ad_id" to FirebaseAnalyticsTracker.sha256(
                                (ga4Tracker.vennSharedPreferences as PreferenceStore).getMobileAdId())
                        )
                        // Drops null entries, so a null price, for example, leaves the event
                        // without a price key instead of sending null.
                        val nonNullParams = LinkedHashMap<String, Any>()
                        for ((key, value) in params) {
                            if (value != null) {
                                nonNullParams[key] = value
                            }
                        }
                        ga4Tracker.sendEvent("add_to_wishlist", HashMap(nonNullParams))
                    }
                }

                updatedBookmarks.add(newBookmark)
                store.bookmarks = updatedBookmarks
                bookmarksRelay.accept(newBookmark)
            }
    }

    override fun syncRemoteBookmarks() {
        // Skips the fetch unless remote wishlists are on and the customer has an access token; in
        // that case the local list is left as it is.
        if (!(vennConfig as InfoConfigRepository2).infoConfig.remoteWishlists || !(shopifySharedPreferences as CustomerPrefs).hasAccessToken()) return

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Remote items without a product id are skipped. The result replaces the whole
                // local list, including entries that exist only locally.
                var bookmarks = vennEndpoint.api.getWishlist().fold((emptyList<Bookmark>()), { acc, bookmark ->
                    val id = bookmark.product?.id
                    if (id != null) {
                        acc + Bookmark(id, bookmark.variation?.variationId)
                    } else acc
                })

                (vennSharedPreferences as PreferenceStore).bookmarks = bookmarks

                // An empty remote wishlist clears local storage without any relay emission.
                if (bookmarks.isNotEmpty()) {
                    bookmarksRelay.accept(bookmarks.first())
                }

            } catch (e: Exception) {
                ApiResults.logError("WishlistRepository", e.toString(), e)
            }
        }
    }

    /**
     * Migrating first also empties the legacy list, so old ids do not reappear on the next read;
     * the remote wishlist is not touched.
     */
    override fun reset() {
        migrateLegacyBookmarks()
        (vennSharedPreferences as PreferenceStore).bookmarks = emptyList()
    }

}
