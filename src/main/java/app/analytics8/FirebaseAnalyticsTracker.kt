/*
 * Turns cart, login, search and product-view actions into analytics events. Each track method
 * builds a property map, using product names and variations from the repository and customer data
 * from preferences, and passes it to sendEvent. sendEvent copies the map into a Firebase Bundle
 * with the store key added and appends the configured suffix to the event name. It then forwards
 * the same suffixed name and the map's non-null properties to every registered plugin. Customer
 * details and the mobile ad id go through sha256 before being sent, and most maps drop null
 * entries first.
 */
package app.analytics8

import android.os.Bundle
import analytics.ProductFeed
import app.analytics.AnalyticsPlugins
import app.filter.paging.ProductRepository
import app.prefs.PreferenceStore
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.ui.compose.ProductHandleQuery
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorravex.model.api.product.Product
import java.security.MessageDigest
import java.util.Date
import timber.log.Timber

class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    val vennSharedPreferences: VennSharedPreferences,
    val productService: ProductRepository,
    private val analyticsPlugins: AnalyticsPlugins,
    val vennConfig: VennConfig
) : ProductFeed {

    override fun trackAddToBag(productId: String, variationId: String, sellingPlanId: String?, isUpsell: Boolean) {
        // The upsell flag picks the event name. The spread adds a selling_plan_id entry only when
        // the plan id is non-null, so the key is left out rather than sent as null, and an unknown
        // product gives an empty name.
        with(if (isUpsell) "added_upsell_to_basket" else "added_product_to_bag") {
            sendEvent(this, hashMapOf(
                "product_id" to productId,
                "product_name" to (productService.getProduct(productId)?.name ?: ""),
                "variation_id" to variationId,
                *listOfNotNull(sellingPlanId?.let { Pair("selling_plan_id", sellingPlanId) }).toTypedArray()
            ))
        }
    }

    override fun sendEvent(event: String, props: HashMap<String, Any?>) {
        // Logs at error level every event with its full property map.
        Timber.e("Sending analytics event: $event - $props")
        val bundle = Bundle().apply {
            props.forEach {
                // "items" is kept out of the Bundle but still reaches the plugins. "price" and
                // "value" become 0.0 unless the value is a Double, so an Int price of 5 would be
                // sent as 0.0. Any other value is stored as its toString(), so a null becomes the
                // text "null".
                when (val k = it.key) {
                    "items" -> {
                        // Not sent to Firebase
                    }
                    "price", "value" -> putDouble(k, it.value as? Double ?: 0.0)

                    else -> putString(k, it.value.toString())
                }
            }
            // Put after the props, so a prop named "storekey" is overwritten in the Bundle but not
            // in the plugin map.
            putString("storekey", vennConfig.infoConfig.storeKey)
        }
        // With suffix "_s", event "search" is logged as "search_s"; plugins receive the same name.
        firebaseAnalytics.logEvent(event + vennConfig.infoConfig.dropStoreEventSuffix, bundle)

        // Plugins get the props without null values and without storekey.
        analyticsPlugins.plugins.forEach {
            it.trackEvent(
                "${event}${vennConfig.infoConfig.dropStoreEventSuffix}",
                props.keys.mapNotNull { key -> props[key]?.let { value -> key to value } }.toMap()
            )
        }
    }

    override fun trackLogin() {
        // Without a stored customer, no event is sent and no user property is set.
        val customer = vennSharedPreferences.customer
        if (customer != null) {
            this.sendEvent("logged_in", hashMapOf("customer_id" to customer.id))

            analyticsPlugins.plugins.forEach { plugin ->
                plugin.setUserProperty(customer.id, customer.email)
            }

            // The logged_in event is sent even when the id is null, but login only when it is
            // non-null. filterValues returns a Map, so it is wrapped in a HashMap to match
            // sendEvent's parameter.
            customer.id?.also { uid ->
                this.sendEvent("login", HashMap(hashMapOf(
                    "UserID" to uid,
                    "mobile_ad_id" to sha256(vennSharedPreferences.mobileAdId)
                ).filterValues { it != null }))
            }
        }
    }

    override fun trackRemoveFromBag(productId: String, variationId: String, sellingPlanId: String?) {
        sendEvent("removed_product_from_bag", hashMapOf(
            "product_id" to productId,
            "product_name" to (productService.getProduct(productId)?.name ?: ""),
            "variation_id" to variationId,
            *listOfNotNull(sellingPlanId?.let { Pair("selling_plan_id", sellingPlanId) }).toTypedArray()
        ))
    }

    override fun trackAddToCart(product: Product, productId: String, variationId: String?, quantity: Int) {
        // Falls back to the first variation when none matches variationId, and sends nothing for a
        // product with no variations.
        val variation = product.variations.firstOrNull { it.variationId == variationId }
            ?: product.variations.firstOrNull()
            ?: return

        // item_id comes from the passed Product, while item_name comes from looking up productId
        // in the repository. The ip_address read casts the preferences object to PreferenceStore
        // and throws if it is not one.
        sendEvent("add_to_cart", HashMap(hashMapOf(
            "item_id" to product.id,
            "item_name" to (productService.getProduct(productId)?.name ?: ""),
            "price" to variation.price,
            "item_variant" to variation.variationName,
            "quantity" to quantity,
            "currency" to vennConfig.infoConfig.currencyCode,
            "timestamp" to currentTimeSeconds,
            "hashed_email" to sha256(vennSharedPreferences.customer?.email),
            "hashed_phone_number" to sha256(vennSharedPreferences.customer?.phoneNumber),
            "hashed_first_name" to sha256(vennSharedPreferences.customer?.firstName),
            "hashed_last_name" to sha256(vennSharedPreferences.customer?.lastName),
            "mobile_ad_id" to sha256(vennSharedPreferences.mobileAdId),
            "ip_address" to (vennSharedPreferences as PreferenceStore).preferences.getString("ipAddress", null)
        ).filterValues { it != null }))
    }

    /**
     * Each plugin's trackScreen gets the locale code; nothing is logged to Firebase.
     */
    override fun onLocaleChanged(localeCode: String) {
        analyticsPlugins.plugins.forEach { plugin ->
            plugin.trackScreen(localeCode)
        }
    }

    override fun trackOosNotifyMe(productId: String) {
        // No event when the product is not in the repository.
        val product = productService.getProduct(productId) ?: return

        sendEvent("oos_notify_me", HashMap(hashMapOf(
            "item_id" to product.id,
            "item_name" to product.name,
            "mobile_ad_id" to sha256(vennSharedPreferences.mobileAdId)
        ).filterValues { it != null }))
    }

    override fun trackRemoveFromCart(quantity: Int, productId: String, variationId: String?) {
        // Needs both a known product and at least one variation, using the same fallback as
        // trackAddToCart.
        val product = productService.getProduct(productId) ?: return
        val variation = product.variations.firstOrNull { it.variationId == variationId }
            ?: product.variations.firstOrNull()
            ?: return

        sendEvent("remove_from_cart", HashMap(hashMapOf(
            "item_id" to product.id,
            "item_name" to product.name,
            "item_variant" to variation.variationName,
            "price" to variation.price,
            "quantity" to quantity,
            "currency" to vennConfig.infoConfig.currencyCode,
            "timestamp" to currentTimeSeconds,
            "hashed_email" to sha256(vennSharedPreferences.customer?.email),
            "hashed_phone_number" to sha256(vennSharedPreferences.customer?.phoneNumber),
            "hashed_first_name" to sha256(vennSharedPreferences.customer?.firstName),
            "hashed_last_name" to sha256(vennSharedPreferences.customer?.lastName),
            "mobile_ad_id" to sha256(vennSharedPreferences.mobileAdId)
        ).filterValues { it != null }))
    }

    override fun trackSearchFailed(searchTerm: String?) {
        // Only a null term is skipped; an empty string is still sent.
        searchTerm?.run {
            sendEvent("search_failed", HashMap(hashMapOf(
                "search_term" to searchTerm,
                "mobile_ad_id" to sha256(vennSharedPreferences.mobileAdId)
            ).filterValues { it != null }))
        }
    }

    override fun trackSearch(searchTerm: String?) {
        searchTerm?.run {
            sendEvent("search", HashMap(hashMapOf(
                "search_term" to searchTerm,
                "mobile_ad_id" to sha256(vennSharedPreferences.mobileAdId)
            ).filterValues { it != null }))
        }
    }

    override fun trackSignUp() {
        val customer = vennSharedPreferences.customer

        if (customer != null) {
            // sign_up needs both a stored customer and a non-null id.
            customer.id?.also { uid ->
                sendEvent("sign_up", HashMap(hashMapOf(
                    "UserID" to uid,
                    "mobile_ad_id" to sha256(vennSharedPreferences.mobileAdId)
                ).filterValues { it != null }))
            }
        }
    }

    override fun trackViewedProduct(productId: String) {
        // Sends only the id, with no repository lookup.
        sendEvent("viewed_product", hashMapOf(
            "product_id" to productId
        ))
    }

    override fun trackViewedShoppableInstagramProduct(productId: String?, productHandle: String?) {
        // When both arguments are non-null, two events with the same name are sent.
        if (productId != null) {
            sendEvent("viewed_shoppable_instagram_product", hashMapOf(
                "product_id" to productId,
                "product_name" to (productService.getProduct(productId)?.name ?: "")
            ))
        }

        if (productHandle != null) {
            // Uses the first cached product matching the handle; if none matches, the event is
            // still sent with empty id and name.
            val product = productService.productsService.findCachedProducts(ProductHandleQuery(productHandle)).firstOrNull()
            sendEvent("viewed_shoppable_instagram_product", hashMapOf(
                "product_id" to (product?.id ?: ""),
                "product_name" to (product?.name ?: "")
            ))
        }
    }

    companion object {
        /**
         * Returns null for null input; otherwise returns the lowercase hex SHA-256 of the UTF-8
         * bytes, 64 characters long.
         */
        fun sha256(input: String?): String? {
            return input?.let {
                val bytes = it.toByteArray()
                val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
                // "%02x" gives two digits per byte, treating a negative byte as unsigned, so -1
                // becomes "ff".
                digest.joinToString("") { b -> "%02x".format(b) }
            }
        }

        /**
         * Recomputed on every read; integer division truncates, so 12345 ms becomes 12 seconds.
         */
        val currentTimeSeconds: Long
            get() = Date().toInstant().toEpochMilli() / 1000
    }
}
