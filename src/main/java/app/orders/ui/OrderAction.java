/*
 * Defines three constants: Return, Cancel and Null, in that order.
 */
package app.orders.ui;

public enum OrderAction {
    Return,
    Cancel,
    Null;
}
