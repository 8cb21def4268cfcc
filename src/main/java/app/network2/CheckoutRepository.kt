/*
 * Declares one checkout call taking a request, query parameters and a nullable access token,
 * answered as an RxJava Single.
 */
package app.network2

import com.dorravex.model.api.order.CheckoutOrderRequest
import com.dorravex.model.api.order.CreateCheckoutResponse
import java.util.HashMap

interface CheckoutRepository {
    fun createCheckout(
        checkoutRequest: CheckoutOrderRequest,
        queryParams: HashMap<String, String>,
        accessToken: String?,
    ): io.reactivex.rxjava3.core.Single<CreateCheckoutResponse>
}
