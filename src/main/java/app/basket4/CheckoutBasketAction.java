/*
 * BasketAction with no fields; code shares its single INSTANCE object.
 */
package app.basket4;

public final class CheckoutBasketAction extends BasketAction {

    public static final CheckoutBasketAction INSTANCE = new CheckoutBasketAction();
}
