/*
 * Adds the e-mail and password credentials to a GraphQL mutation, choosing one of two field
 * selections by index.
 */
package shopify.login

import com.google.firebase.components.m_2
import com.google.firebase.messaging.ErrorLoggingCallbacks
import credentials.EmailPasswordCredentials
import storefront.GraphQlMutation
import storefront.MutationBuilder

internal class MutationInputAction(
    private val input: EmailPasswordCredentials,
    private val index: Int
) : MutationBuilder {
    override fun build(mutation: GraphQlMutation) {
        // Index 0 takes the first selection; every other value, negatives included, takes the
        // second.
        when (index) {
            0 -> mutation.addInput(input, m_2(5))
            else -> mutation.addInput(input, ErrorLoggingCallbacks(8))
        }
    }
}
