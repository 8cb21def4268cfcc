package checkout

import app.basket.ProductBasketItem
import app.network2.CheckoutRepository
import app.product2.ShopifySharedPreferences
import app.product2.VennSharedPreferences
import com.dorravex.model.api.order.CheckoutOrderRequest
import com.dorravex.model.api.order.CheckoutRequestBasketItem
import com.dorravex.model.api.order.CheckoutRequestCustomer
import com.dorravex.model.api.order.CheckoutUserError
import com.dorravex.model.api.order.CreateCheckoutResponse
import common.CommonKt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import pricing.CurrencyHandler

/**
 * The checkout request of the basket's checkout service (kind 7 of the merged callback class
 * com/dordavel/channel/plugin/android/activity/base/a_2, which stays out of the build): a basket
 * whose every selected variation is in stock becomes a checkout request with the stored query
 * parameters ("key~value" entries), customer and discount code, sent with the e-mail login's access
 * token (null when logged out). Otherwise the API is not called and the answer carries an
 * "InvalidBasket" user error.
 */
class CheckoutRequestFunction(
    val checkoutApi: CheckoutRepository,
    val preferences: VennSharedPreferences,
    val priceCalculator: CurrencyHandler,
    val loginStore: ShopifySharedPreferences
) : Function<List<ProductBasketItem>, Single<CreateCheckoutResponse>> {

    override fun apply(basket: List<ProductBasketItem>): Single<CreateCheckoutResponse> {
        // A variation that cannot be found counts as quantity -1, so it fails like a quantity of 0.
        val allInStock = basket.all { item ->
            val config = item.product.variations.firstOrNull { it.variationId == item.variationId }
            (config?.quantity ?: -1) > 0
        }
        if (!allInStock) {
            return Single.just(CreateCheckoutResponse(userErrors = listOf(CheckoutUserError("InvalidBasket"))))
        }
        val items = basket.map { item ->
            val config = item.productVariationConfig
            val product = item.product
            CheckoutRequestBasketItem(
                item.quantity,
                config.variationId,
                priceCalculator.getVariationDisplayPrice(product, config).toDouble(),
                product.name,
                product.id,
                item.sellingPlanId,
                item.note,
                item.bundleProduct
            )
        }
        val queryParams = HashMap<String, String>()
        for (param in CommonKt.getStringList(preferences.prefs, "queryParams")) {
            // "size~M" gives size=M; an entry without a "~"-separated value is skipped.
            try {
                queryParams[param.split("~")[0]] = param.split("~")[1]
            } catch (e: Exception) {
            }
        }
        val customer = preferences.customer
        val requestCustomer = customer?.let {
            CheckoutRequestCustomer(id = it.id, email = it.email, phoneNumber = it.phoneNumber ?: "", tags = it.tags)
        }
        val discountCode = preferences.prefs.getString("discountCode", null)
        val request = CheckoutOrderRequest(items, requestCustomer, discountCode = discountCode)
        return checkoutApi.createCheckout(request, queryParams, loginStore.loginData()?.accessToken)
    }
}
