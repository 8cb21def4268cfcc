package shopify.login

import app.di.StorefrontClientProvider

/**
 * Holds a shared [StorefrontClientProvider] object
 */

internal class ShopifyGraphClientHolder(
    val shopifyGraphClientFactory: StorefrontClientProvider
)
