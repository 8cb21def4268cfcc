/*
 * Holds one shared composable lambda that wraps ComposableContent.secondLambda, created once when
 * the class loads.
 */
package app.loyalty;

import app.login.ComposableContent;
import app.ui.composables.ComposableLambda;

import util.ComposableLambdas;

public abstract class ComposableSingletonsB {
    public static final ComposableLambda contentLambda = ComposableLambdas.create(903109583, ComposableContent.secondLambda, false);
}
