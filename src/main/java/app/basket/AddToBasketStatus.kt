package app.basket

/**
 * The plain outcomes of adding a product to the basket; RequireLogin is the one that carries data.
 */
sealed class AddToBasketStatus : ProductActionResult() {
    object Added : AddToBasketStatus()
    object LowInStock : AddToBasketStatus()
    object OutOfStock : AddToBasketStatus()
    object AlreadyPurchased : AddToBasketStatus()
    object NoSubscribe : AddToBasketStatus()
}

/** The result an AddToBasketResult change carries. */
typealias BasketResult = ProductActionResult
