package app.basket4

/**
 * One-off navigation event of the basket screen: ToProduct, ToVariationSelector or ToWebCheckout.
 */
sealed class ViewEvent : basket.CheckoutCompleted()
