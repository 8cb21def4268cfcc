package storefront

/** Writes its mutation into a Storefront GraphQL mutation (AppUtils.buildMutation runs it). */
interface MutationBuilder {
    fun build(mutation: GraphQlMutation)
}

typealias GraphQlMutation = kn.GraphQlMutation
