package storefront

/** The GraphQL call result's name in this package: [kn.FailureResponse]. */
typealias FailureResponse = kn.FailureResponse
