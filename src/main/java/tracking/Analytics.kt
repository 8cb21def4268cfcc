package tracking

import com.dorravex.model.api.product.Product

/**
 * The app's analytics events, as app.analytics8.FirebaseAnalyticsTracker sends them.
 */
interface Analytics {
    fun trackAddToBag(productId: String, variationId: String, sellingPlanId: String?, isUpsell: Boolean)
    fun trackLogin()
    fun trackRemoveFromBag(productId: String, variationId: String, sellingPlanId: String?)
    fun trackAddToCart(product: Product, productId: String, variationId: String?, quantity: Int)
    fun onLocaleChanged(localeCode: String)
    fun trackOosNotifyMe(productId: String)
    fun trackRemoveFromCart(quantity: Int, productId: String, variationId: String?)
    fun trackSearchFailed(searchTerm: String?)
    fun trackSearch(searchTerm: String?)
    fun trackSignUp()
    fun trackViewedProduct(productId: String)
    fun trackViewedShoppableInstagramProduct(productId: String?, productHandle: String?)
    /** Sends one named event with its properties (a screen's own events, such as a search). */
    fun sendEvent(event: String, props: HashMap<String, Any?>)
}
