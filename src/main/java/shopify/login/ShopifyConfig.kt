package shopify.login

import app.di.StorefrontClientProvider
import app.prefs.CustomerPrefs

/**
 * The parameters have no val, so they are not kept as properties.
 */
class ShopifyConfig(
    shopifySharedPreferences: CustomerPrefs,
    shopifyGraphClientFactory: StorefrontClientProvider
)
