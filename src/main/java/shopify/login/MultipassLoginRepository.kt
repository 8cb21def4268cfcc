/*
 * Builds storefront GraphQL mutations for customer sign-in, account creation, password recovery
 * and multipass token exchange. Each one is sent through a fresh call to the provider's storefront
 * client and returned as a MutationGraphCall that the caller enqueues or executes. The suspend
 * loginWithMultipass overload instead sends the multipass details to the backend ApiClient.
 */
package shopify.login

import app.di.StorefrontClientProvider
import app.network2.ApiClient
import app.prefs.CustomerPrefs
import app.util.AppUtils
import com.dorravex.model.api.login.MultipassLoginRequest
import com.dorravex.model.api.login.MultipassTokenDescription
import credentials.EmailPasswordCredentials
import graphql.MutationGraphCall
import mutation.CredentialsDefinition
import mutation.InputDefinition
import query.TokenDefinition
import schema.InputValue
import storefront.CustomerCreateInput

class MultipassLoginRepository(
    private val shopifyGraphClientFactory: StorefrontClientProvider,
    private val vennEndpoint: ApiClient,
    private val shopifySharedPreferences: CustomerPrefs
) {

    /**
     * Produces the same call as loginWithMultipass(String): both wrap the token in TokenDefinition
     * with the same selector value.
     */
    fun multipassLoginMutation(multipassToken: String): MutationGraphCall {

        val m = AppUtils.buildMutation(TokenDefinition(multipassToken, 4))

        return shopifyGraphClientFactory.getStorefrontClient().mutate(m)
    }

    /** Signs in with e-mail and password: the answer carries the customer's access token. */
    fun login(email: String, password: String): MutationGraphCall {
        val m = AppUtils.buildMutation(CredentialsDefinition(EmailPasswordCredentials(email, password)))

        return shopifyGraphClientFactory.getStorefrontClient().mutate(m)
    }

    fun createAccount(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        phoneNumber: String?,
        acceptsMarketing: Boolean?
    ): MutationGraphCall {
        // Names and marketing consent are always set; phone is set only when non-empty, so an
        // empty string leaves it out of the input.
        val createCustMutationInput = CustomerCreateInput(email, password).apply {
            this.firstName = InputValue.of(firstName)
            this.lastName = InputValue.of(lastName)
            // A null acceptsMarketing is sent as true: null gives true, while false stays false.
            this.acceptsMarketing = InputValue.of(acceptsMarketing ?: true)
            if (!phoneNumber.isNullOrEmpty()) {
                this.phone = InputValue.of(phoneNumber)
            }
        }

        val m = AppUtils.buildMutation(InputDefinition(createCustMutationInput, 19))

        return shopifyGraphClientFactory.getStorefrontClient().mutate(m)
    }

    fun forgotPassword(email: String): MutationGraphCall {

        // Reuses TokenDefinition with the e-mail in the token slot and a different selector from
        // the multipass calls.
        val m = AppUtils.buildMutation(TokenDefinition(email, 3))

        return shopifyGraphClientFactory.getStorefrontClient().mutate(m)
    }

    /**
     * Trades the backend's multipass token for a customer access token at the shop
     * (customerAccessTokenCreateWithMultipass), as the OTP login does.
     */
    fun loginWithMultipass(multipassToken: String): MutationGraphCall {
        val m = AppUtils.buildMutation(TokenDefinition(multipassToken, 4))

        return shopifyGraphClientFactory.getStorefrontClient().mutate(m)
    }

    /**
     * Suspends on the backend call and returns whatever loginMultipass returns; the fields are
     * copied from the description in MultipassLoginRequest's constructor order.
     */
    suspend fun loginWithMultipass(multipassTokenDescription: MultipassTokenDescription) =
        with(multipassTokenDescription) {
            val request = MultipassLoginRequest(
                token,
                provider,
                email,
                firstName,
                lastName,
                phoneNumber
            )

            vennEndpoint.loginMultipass(request)
        }
}
