/*
 * BasketAction with no fields; code shares its single INSTANCE object.
 */
package app.basket4;

public final class RefreshBasketAction extends BasketAction {

    public static final RefreshBasketAction INSTANCE = new RefreshBasketAction();
}
