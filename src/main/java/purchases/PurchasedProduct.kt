package purchases

/** One product of a purchase, as the purchase tracker collects it from purchased_product events. */
data class PurchasedProduct(val productId: String)
