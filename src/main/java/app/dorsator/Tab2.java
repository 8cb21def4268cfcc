/*
 * Two tabs, each with a fixed integer code: Basket is 0 and Wishlist is 1.
 */
package app.dorsator;

public enum Tab2 {

    Basket(0),
    Wishlist(1);

    public final int code;

    Tab2(final int code) {
        this.code = code;
    }
}
