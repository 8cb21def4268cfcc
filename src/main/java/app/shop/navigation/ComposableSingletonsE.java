/*
 * Holds one shared composable lambda that wraps ComposeSlotLambda.secondSlot, created once when
 * the class loads.
 */
package app.shop.navigation;

import app.basket6.ComposeSlotLambda;
import app.ui.composables.ComposableLambda;

import util.ComposableLambdas;

public abstract class ComposableSingletonsE {
    public static final ComposableLambda contentLambda = ComposableLambdas.create(425007147, ComposeSlotLambda.secondSlot, false);
}
