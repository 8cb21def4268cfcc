package app.items

/** The mutation root of a Storefront GraphQL answer (built from its data by TagFilterFunctions). */
typealias ItemModel = storefront.StorefrontObject

/** The query root of a Storefront GraphQL answer. */
typealias ItemModelAlt = storefront.StorefrontObject

/** The result of a Storefront GraphQL call, as TagFilterFunctions names it. */
typealias LoginSource = kn.LoginSource

typealias FailureResponse = kn.FailureResponse
