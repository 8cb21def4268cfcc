package app.wishlist

/** Open the product page of [productId]. */
data class GoToProduct(val productId: String)

/** Let the user pick a variation of [productId] before it goes into the basket. */
data class VariationSelectionSheet(val productId: String)

/** Offer a restock notification for [productId]. */
data class RestockNotificationSheet(val productId: String)

/** The outcome of adding a wishlist item to the basket. */
typealias AddToBasketResult = app.basket2.AddToBasketResult
