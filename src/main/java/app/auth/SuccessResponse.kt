package app.auth

/** The GraphQL call result's name in this package: [kn.SuccessResponse]. */
typealias SuccessResponse = kn.SuccessResponse
