package app.settings2

import app.di.StoreConstants
import app.prefs.CustomerPrefs

class LoyaltyUrlBuilder(
    val constants: StoreConstants,
    val shopifySharedPreferences: CustomerPrefs
) {
    /**
     * Example: "/loyalty-lion/dashboard?storekey=K&customerEmail=E&customerId=I". Parameter order
     * is fixed, and values are inserted as returned.
     */
    fun buildDashboardUrl(): String {
        val authUrlPrefix = "/loyalty-lion/dashboard"
        val storeKey = "?storekey=${constants.getStoreKey()}"
        val customerEmail = "&customerEmail=${shopifySharedPreferences.getUsername()}"
        val customerId = "&customerId=${shopifySharedPreferences.getCustomerId()}"
        return "${authUrlPrefix}${storeKey}${customerEmail}${customerId}"
    }
}
