package app.recommendations

/**
 * The recommendation lists' product ids, from the recommendation GraphQL endpoint: the
 * repository that PagedProductsCoroutine reads for recommended products.
 */
typealias ProductRecommendationsRepository = app.cart.ShoppableRepository
