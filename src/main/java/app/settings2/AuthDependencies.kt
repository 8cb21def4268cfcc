package app.settings2

import android.app.Application
import app.network2.VennApiClient
import app.prefs.CustomerPrefs
import app.view.inject.Scheduler
import shopify.login.ShopifyConfig
import shopify.login.ShopifyStorefrontHolder

/**
 * Only shopifyCustomerService, vennEndpoint, facebookAuthService and application are kept as properties; the other
 * arguments are not stored.
 */
class AuthDependencies(
    shopifySharedPreferences: CustomerPrefs,
    shopifyLoginService: ShopifyStorefrontHolder,
    val shopifyCustomerService: ShopifyConfig,
    val vennEndpoint: VennApiClient,
    val facebookAuthService: Scheduler,
    val application: Application
)
