/*
 * Turns storefront graph call results into emitter events. LoginResultHandler digs the customer
 * access token out of a successful customerAccessTokenCreate payload and emits it, or emits an
 * error when any level is missing. ForgotPasswordResultHandler emits Unit on success. In both, a
 * failed call becomes a RuntimeException carrying the error's message.
 */
package shopify.login

import rx.ResultEmitter
import storefront.CustomerToken
import storefront.FailureResponse
import storefront.LoginSource
import storefront.StorefrontMutation
import storefront.SuccessResponse
import storefront.TokenCreatePayload

/**
 * A wrapper around lambdas for handling graph call results from login actions
 */
internal class LoginResultHandler(private val emitter: ResultEmitter<String?>) :
    Function1<LoginSource, Unit> {
    override fun invoke(result: LoginSource) {
        when (result) {
            is SuccessResponse -> {
                // The casts assume the success data is a StorefrontMutation; any other type throws
                // ClassCastException out of invoke instead of reaching the emitter.
                val customerAccessTokenCreate = (result.response.data as StorefrontMutation).get(
                    "customerAccessTokenCreate"
                ) as TokenCreatePayload?

                val customerAccessToken = customerAccessTokenCreate
                    ?.get("customerAccessToken") as CustomerToken?

                val accessToken = if (customerAccessTokenCreate != null && customerAccessToken != null) {
                    // Example: a payload and token object that are present but have a null
                    // accessToken field still give null here and an error below.
                    customerAccessToken.get("accessToken") as String?
                } else {
                    null
                }

                // Neither branch calls onComplete, so onNext is the only success signal and
                // callers take the first item.
                if (accessToken != null) {
                    emitter.onNext(accessToken)
                } else {
                    emitter.onError(
                        RuntimeException(
                            "Customer access token was null"
                        )
                    )
                }
            }
            is FailureResponse -> {
                emitter.onError(
                    RuntimeException(
                        "Log in Graph call result was a failure: ${result.error.message}"
                    )
                )
            }
        }
    }
}

/**
 * A wrapper around lambdas for handling graph call results from the forgot password action
 */
internal class ForgotPasswordResultHandler(private val emitter: ResultEmitter<Any>) :
    Function1<LoginSource, Unit> {
    override fun invoke(result: LoginSource) {
        when (result) {
            is SuccessResponse -> {

                // The success data is not inspected; any successful response counts as done.
                emitter.onNext(Unit)
            }
            is FailureResponse -> {
                emitter.onError(
                    RuntimeException(
                        "forgot password graph call result was a failure: ${result.error.message}"
                    )
                )
            }
        }
    }
}
