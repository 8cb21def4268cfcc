/*
 * Empty interface with no members; implementing it adds no methods.
 */
package app.basket4;

public interface BasketListener {
}
