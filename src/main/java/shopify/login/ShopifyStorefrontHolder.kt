package shopify.login

import app.di.StorefrontClientProvider
import app.util.AppUtils
import credentials.EmailPasswordCredentials
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleEmitter
import mutation.CredentialsDefinition
import storefront.LoginSource

/**
 * Holds a shared [StorefrontClientProvider] object
 */

class ShopifyStorefrontHolder(
    val shopifyGraphClientFactory: StorefrontClientProvider
) {
    /**
     * Signs the customer in on the storefront with e-mail and password (customerAccessTokenCreate)
     * and hands the access token, or the failure, to [emitter].
     */
    fun requestAccessToken(email: String, password: String, emitter: SingleEmitter<String>) {
        val mutation = AppUtils.buildMutation(CredentialsDefinition(EmailPasswordCredentials(email, password)))
        val token = Observable.create<String> { results ->
            shopifyGraphClientFactory.getStorefrontClient().mutate(mutation)
                .execute { result -> LoginResultHandler(results).invoke(result as LoginSource) }
        }
        token.firstOrError().subscribe(emitter::onSuccess, emitter::onError)
    }
}
