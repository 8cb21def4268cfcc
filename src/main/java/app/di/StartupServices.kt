package app.di

import app.network2.VennApiClient
import app.prefs.CustomerPrefs
import app.product2.VennSharedPreferences
import shopify.login.ShopifyStorefrontHolder
import com.jakewharton.rxrelay3.PublishRelay
import wv.a_2

/**
 * Startup dependencies. PrefsSaveConsumer writes results through vennSharedPreferences and
 * shopifySharedPreferences.
 */
class StartupServices(
    val vennEndpoint: VennApiClient,
    val vennSharedPreferences: VennSharedPreferences,
    val infoConfigService: InfoConfigService,
    val shopifySharedPreferences: CustomerPrefs,
    val shopifyLoginService: ShopifyStorefrontHolder
) {
    private val adapterCategoryClicks = PublishRelay.create<Any>()
    val sessionCoordinator: a_2 = a_2(0)
}
