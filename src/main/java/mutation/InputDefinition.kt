/*
 * Builds the customer-creation mutation: build writes one customerCreate field into the given
 * GraphQlMutation, with the input serialised to GraphQL and the new customer's fields plus user
 * errors selected.
 */
package mutation

import kn.GraphQlMutation
import storefront.CustomerCreateInput
import storefront.MutationBuilder

/** Kind 19: creates a customer account (customerCreate) from [input]. */
class InputDefinition(private val input: CustomerCreateInput, private val kind: Int) : MutationBuilder {
    override fun build(mutation: GraphQlMutation) {
        // Only kind 19 is handled; any other kind throws IllegalArgumentException before anything
        // is written to the mutation.
        when (kind) {
            19 -> mutation.field(
                "customerCreate",
                "input:" + input.toGraphQl(),
                "customer{id email firstName lastName phone acceptsMarketing} " + GraphQlMutation.USER_ERRORS,
            )
            else -> throw IllegalArgumentException("no mutation of kind $kind")
        }
    }
}
