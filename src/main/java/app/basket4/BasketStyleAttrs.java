/*
 * Exposes one two-element int array, StatusPage, as a static field.
 */
package app.basket4;

public abstract class BasketStyleAttrs {
    public static final int[] StatusPage = {2130969767, 2130969768};
}
