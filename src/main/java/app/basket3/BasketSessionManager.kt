/*
 * Holds the basket services, API clients, preferences and currency handler that a basket session
 * needs. One method clears or renews the stored email login. The other builds an RxJava stream:
 * each basket emission is mapped to items, filtered by quantity, and turned into a checkout
 * request through a function that returns a Single.
 */
package app.basket3

import app.basket.BasketManager
import app.network2.VennApiClient
import app.network2.VennRepository
import app.basket.BasketItemMapper
import app.product2.ShopifySharedPreferences
import app.product2.VennSharedPreferences
import app.basket7.BasketRepository as BasketDataSource
import app.basket.BasketQuantityFilter
import io.reactivex.rxjava3.schedulers.Schedulers
import pricing.CurrencyHandler

class BasketSessionManager(
    private val basketService: BasketManager,
    private val vennEndpoint: VennRepository,
    val endpoint: VennApiClient,
    val vennSharedPreferences: VennSharedPreferences,
    val currencyHandler: CurrencyHandler,
    val shopifySharedPreferences: ShopifySharedPreferences
) {
    /**
     * Acts only when the stored login data has an expiresIn value. If isValid is false or null,
     * the login, customer and business registration are cleared. Otherwise the refresh token, when
     * present, is passed to fetchRecord. The login data is reread from preferences at each check.
     */
    suspend fun refreshTokenIfExpired() {
        if (shopifySharedPreferences.getEmailUserLoginData()?.expiresIn != null) {
            if (shopifySharedPreferences.getEmailUserLoginData()?.isValid != true) {
                shopifySharedPreferences.saveEmailUserLoginData(null)
                vennSharedPreferences.saveCustomer(null)
                vennSharedPreferences.saveBusinessRegistration(null)
            } else {
                shopifySharedPreferences.getEmailUserLoginData()?.refreshToken?.let { refreshToken ->
                    endpoint.fetchRecord(refreshToken)
                }
            }
        }
    }

    /**
     * The cast to BasketDataSource throws if the repository is another type. migrateLegacyBasket
     * runs once per call, before the stream is built.
     */
    fun observeBasket() = (basketService.basketRepository as BasketDataSource).let { basketRepository ->
        basketRepository.migrateLegacyBasket()
        // observeOn moves the mapping and the checkout work downstream onto the IO scheduler.
        val basket = basketRepository.basketRelay.observeOn(Schedulers.io())
        val mappedBasket = basket.map(BasketItemMapper(basketService)).map(BasketQuantityFilter(basketService))
        mappedBasket.flatMapSingle(checkout.CheckoutRequestFunction(endpoint, vennSharedPreferences, currencyHandler, shopifySharedPreferences))
    }

}
