package core

import app.product2.AppConfig
import app.product2.AppSharedPreferences
import app.product2.ShopifySharedPreferences

/**
 * The Shopify side of the app's state, as the application module provides it: the store
 * configuration, the app's own preferences and the Shopify login preferences.
 */
class ShopifyRepository(
    val config: AppConfig,
    val store: AppSharedPreferences,
    val setting: ShopifySharedPreferences,
)
