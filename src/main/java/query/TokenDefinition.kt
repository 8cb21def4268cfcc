package query

import kn.GraphQlMutation
import storefront.MutationBuilder

/**
 * A customer mutation that takes one string: kind 3 asks for a password-reset e-mail
 * (customerRecover, [token] is the e-mail), kind 4 signs in with a multipass token
 * (customerAccessTokenCreateWithMultipass).
 */
class TokenDefinition(private val token: String, private val kind: Int) : MutationBuilder {
    override fun build(mutation: GraphQlMutation) {
        when (kind) {
            3 -> mutation.field("customerRecover", "email:" + GraphQlMutation.quote(token), GraphQlMutation.USER_ERRORS)
            4 -> mutation.field(
                "customerAccessTokenCreateWithMultipass",
                "multipassToken:" + GraphQlMutation.quote(token),
                "customerAccessToken{accessToken expiresAt} " + GraphQlMutation.USER_ERRORS,
            )
            else -> throw IllegalArgumentException("no mutation of kind $kind")
        }
    }
}
