package app.basket4;

/**
 * An event the basket posts on checkoutEvents: CheckoutBasketAction, ClearBasketAction or
 * RefreshBasketAction.
 */
public abstract class BasketAction extends basket.CheckoutCompleted {
}
