package mutation

import credentials.EmailPasswordCredentials
import kn.GraphQlMutation
import storefront.MutationBuilder

/**
 * Signs a customer in with e-mail and password (customerAccessTokenCreate), selecting the
 * access-token payload: the token with its expiry, and the customer's user errors.
 */
class CredentialsDefinition(private val credentials: EmailPasswordCredentials) : MutationBuilder {
    override fun build(mutation: GraphQlMutation) {
        mutation.field(
            "customerAccessTokenCreate",
            "input:" + credentials.toGraphQl(),
            "customerAccessToken{accessToken expiresAt} " + GraphQlMutation.USER_ERRORS,
        )
    }
}
