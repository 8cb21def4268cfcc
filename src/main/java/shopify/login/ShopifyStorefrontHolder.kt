package shopify.login

import app.di.StorefrontClientProvider

/**
 * Holds a shared [StorefrontClientProvider] object
 */

internal class ShopifyStorefrontHolder(
    val shopifyGraphClientFactory: StorefrontClientProvider
)
