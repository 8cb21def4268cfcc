package app.basket

/**
 * Outcome of a product action such as add to basket; RequireLogin is one of them.
 */
sealed class ProductActionResult {
    /** Nothing to act on: the product page's product isn't loaded. The feedback shows nothing for it. */
    object NoProduct : ProductActionResult()
}
