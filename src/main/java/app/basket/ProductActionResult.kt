package app.basket

/**
 * Outcome of a product action such as add to basket; RequireLogin is one of them.
 */
sealed class ProductActionResult
