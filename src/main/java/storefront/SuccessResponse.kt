package storefront

/** The GraphQL call result's name in this package: [kn.SuccessResponse]. */
typealias SuccessResponse = kn.SuccessResponse
