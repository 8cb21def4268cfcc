/*
 * Enum with exactly three product actions, in declaration order.
 */
package app.product4;

public enum ProductAction {
    SELECT_COLOR, CHOOSE_COLOR, ADD_CART
}
