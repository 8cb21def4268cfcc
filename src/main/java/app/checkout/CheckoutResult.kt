package app.checkout

import app.network2.ShoppableInstagramPost
import io.reactivex.rxjava3.core.Single

/** One page of shoppable Instagram posts from the backend, delivered once (RxJava's Single). */
typealias CheckoutResult = Single<List<ShoppableInstagramPost>>
