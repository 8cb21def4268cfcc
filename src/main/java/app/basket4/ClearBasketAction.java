/*
 * BasketAction with no fields; code shares its single INSTANCE object.
 */
package app.basket4;

public final class ClearBasketAction extends BasketAction {

    public static final ClearBasketAction INSTANCE = new ClearBasketAction();
}
