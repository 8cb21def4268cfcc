/*
 * Holds one static composable lambda, created once from the OkButton slot lambda, a fixed number
 * and false.
 */
package app.orders.ui;

import app.basket6.ComposeSlotLambda;
import app.support.ComposableLambdas;
import app.ui.composables.ComposableLambda;

public abstract class Composables {
    public static final ComposableLambda composableContent =
            ComposableLambdas.lambdaInstance(-1125702418, ComposeSlotLambda.OkButton, false);
}
