package app.state

/**
 * Outcome of a basket action on a product page: the basket was updated, or a variation must be
 * chosen first.
 */
sealed class ProductStateResult
