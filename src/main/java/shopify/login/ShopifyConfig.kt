package shopify.login

import app.di.StorefrontClientProvider
import app.prefs.CustomerPrefs

/**
 * The parameters are kept under the names the login reads them by (preferences, clientProvider).
 */
class ShopifyConfig(
    shopifySharedPreferences: CustomerPrefs,
    shopifyGraphClientFactory: StorefrontClientProvider
) {
    val preferences: CustomerPrefs = shopifySharedPreferences
    val clientProvider: StorefrontClientProvider = shopifyGraphClientFactory
}
