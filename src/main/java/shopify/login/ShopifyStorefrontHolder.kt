package shopify.login

import app.di.StorefrontClientProvider

/**
 * Holds a shared [StorefrontClientProvider] object
 */

class ShopifyStorefrontHolder(
    val shopifyGraphClientFactory: StorefrontClientProvider
)
