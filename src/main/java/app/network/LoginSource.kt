package app.network

/** The Storefront GraphQL call result under this package's names: [kn.LoginSource]. */
typealias LoginSource = kn.LoginSource

typealias SuccessResponse = kn.SuccessResponse
