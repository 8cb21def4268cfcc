/*
 * Declares an interface that adds no members to InteractionListener.
 */
package app.basket;

import app.product2.InteractionListener;

public interface ScreenRenderer extends InteractionListener {}
