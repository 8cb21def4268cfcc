package shopify.login

import app.di.StorefrontClientProvider
import app.util.AppUtils
import io.reactivex.rxjava3.core.Observable
import kn.FailureResponse
import kn.LoginSource
import query.TokenDefinition

/**
 * Holds a shared [StorefrontClientProvider] object
 */

class ShopifyGraphClientHolder(
    val shopifyGraphClientFactory: StorefrontClientProvider
) {
    /**
     * Asks the shop to e-mail [email] a password-reset link (customerRecover): one answer, then
     * completion; a failed call is the stream's error.
     */
    fun submitEmail(email: String): Observable<LoginSource> = Observable.create { emitter ->
        shopifyGraphClientFactory.getStorefrontClient().mutate(AppUtils.buildMutation(TokenDefinition(email, 3))).enqueue { result ->
            when (result) {
                is FailureResponse -> emitter.onError(result.error)
                else -> {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            }
        }
    }
}
