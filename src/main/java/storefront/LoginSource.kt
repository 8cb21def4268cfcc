package storefront

/** The GraphQL call result's name in this package: [kn.LoginSource]. */
typealias LoginSource = kn.LoginSource
