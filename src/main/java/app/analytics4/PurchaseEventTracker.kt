/*
 * Collects product ids from "purchased_product" events into a shared list and, on
 * "purchased_basket", builds a basket from the event's value, its currency and the collected
 * products, then empties the list. Every event is ignored while userId is empty.
 */
package app.analytics4

import app.analytics.EventTracker
import java.util.Collections
import purchases.PurchaseBasket
import purchases.PurchasedProduct

object PurchaseEventTracker : EventTracker {

    /**
     * Each add or clear takes the list's lock, as events may arrive from different threads.
     */
    @JvmField
    val products: MutableList<PurchasedProduct> =
        Collections.synchronizedList(mutableListOf())

    @JvmField
    var userId = ""

    override fun trackEvent(eventName: String, eventData: Map<String, Any>) {
        if (userId.isNotEmpty()) {
            if (eventName == "purchased_basket") {
                // Only String values are read: "12.5" gives 12.5F, while a missing, non-numeric or
                // Double value gives 0F.
                PurchaseBasket(
                    eventData["value"].let { it as? String }?.toFloatOrNull() ?: 0F,
                    eventData["currency"].let { it as? String } ?: "",
                    products
                )
                products.clear()
            }
            if (eventName == "purchased_product") {
                products.add(
                    PurchasedProduct(
                        eventData["product_id"].let { it as? String } ?: ""
                    )
                )
            }
        }
    }

    override fun setUserProperty(customerId: String, customerEmail: String) {
    }

    override fun trackScreen(localeCode: String) {
    }

}
