package purchases

/**
 * A purchased basket, as the purchase tracker builds it from a purchased_basket event: its value,
 * currency and the products collected before it. The products are copied, since the tracker clears
 * its list for the next basket right after.
 */
class PurchaseBasket(val value: Float, val currency: String, products: List<PurchasedProduct>) {
    val products: List<PurchasedProduct> = products.toList()
}
