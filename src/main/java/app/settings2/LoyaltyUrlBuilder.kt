/*
 * Builds the relative loyalty dashboard path from the store key and the stored customer's username
 * and id.
 */
package app.settings2

import app.di.StoreConstants
import app.prefs.CustomerPrefs
import java.net.URLEncoder

class LoyaltyUrlBuilder(
    val constants: StoreConstants,
    val shopifySharedPreferences: CustomerPrefs
) {
    /**
     * Example: "/loyalty-lion/dashboard?storekey=K&customerEmail=E&customerId=I". Parameter order
     * is fixed, and the email value is URL-encoded.
     */
    fun buildDashboardUrl(): String {
        val authUrlPrefix = "/loyalty-lion/dashboard"
        val storeKey = "?storekey=${constants.getStoreKey()}"
        val customerEmail = "&customerEmail=${URLEncoder.encode(shopifySharedPreferences.getUsername().toString(), "UTF-8")}"
        // The store key and customer id are inserted without encoding.
        val customerId = "&customerId=${shopifySharedPreferences.getCustomerId()}"
        return "${authUrlPrefix}${storeKey}${customerEmail}${customerId}"
    }
}
