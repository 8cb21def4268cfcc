/*
 * Holds one shared composable lambda that wraps ComposeSlotLambda.firstSlot, created once when the
 * class loads.
 */
package app.shop.navigation;

import app.basket6.ComposeSlotLambda;
import app.ui.composables.ComposableLambda;

import util.ComposableLambdas;

public abstract class ComposableSingletonsD {
    public static final ComposableLambda contentLambda = ComposableLambdas.create(-1953195027, ComposeSlotLambda.firstSlot, false);
}
