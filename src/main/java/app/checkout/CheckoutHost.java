/*
 * Marker interface that adds no members to InteractionListener.
 */
package app.checkout;

import app.product2.InteractionListener;

public interface CheckoutHost extends InteractionListener {
}
