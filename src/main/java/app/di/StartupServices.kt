/*
 * Groups the services the app needs at startup and owns one CompositeDisposable for their
 * subscriptions, also exposed under a second name. Both save methods build a PrefsSaveConsumer and
 * call it right away, so the write happens synchronously on the caller's thread.
 */
package app.di

import app.network2.VennApiClient
import app.prefs.CustomerPrefs
import app.product2.VennSharedPreferences
import shopify.login.ShopifyStorefrontHolder
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable

class StartupServices(
    val vennEndpoint: VennApiClient,
    val vennSharedPreferences: VennSharedPreferences,
    val infoConfigService: InfoConfigService,
    val shopifySharedPreferences: CustomerPrefs,
    val shopifyLoginService: ShopifyStorefrontHolder
) {
    private val adapterCategoryClicks = PublishRelay.create<Any>()
    val sessionCoordinator: CompositeDisposable = CompositeDisposable()

    /** The splash screen's names for these members. */
    val startupDisposables: CompositeDisposable
        get() = sessionCoordinator

    /**
     * These alias getters return the constructor values themselves, so both names always refer to
     * the same object.
     */
    val customerSharedPreferences: CustomerPrefs
        get() = shopifySharedPreferences

    val infoConfigRepository: InfoConfigService
        get() = infoConfigService

    /** Stores the countries the store ships to. */
    fun saveAvailableShops(shops: List<String>) = PrefsSaveConsumer(this, 0).accept(shops)

    /** Stores the customer's refreshed store access token. */
    fun saveAccessToken(token: String) = PrefsSaveConsumer(this, 1).accept(token)
}
