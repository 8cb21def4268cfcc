package app.network.checkout

import com.dorravex.model.api.order.CreateCheckoutResponse
import io.reactivex.rxjava3.core.Single

/** A checkout being created: the backend's answer, delivered once. */
typealias CheckoutResult = Single<CreateCheckoutResponse>
