/*
 * Holds one shared composable lambda that wraps VennComposableLambda.content, created once when
 * the class loads.
 */
package app.loyalty;

import accountdetails.VennComposableLambda;
import app.ui.composables.ComposableLambda;

import util.ComposableLambdas;

public abstract class ComposableSingletonsC {
    public static final ComposableLambda contentLambda = ComposableLambdas.create(-1172651610, VennComposableLambda.content, false);
}
