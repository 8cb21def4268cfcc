/*
 * Holds one composable lambda, built at class load from a fixed key and
 * AccountDetailsComposables.topBarFirst.
 */
package app.login;

import accountdetails.AccountDetailsComposables;
import app.compose.ComposableLambdas;
import app.ui.composables.ComposableLambda;

public abstract class LoginComposables {
    public static final ComposableLambda contentLambda = ComposableLambdas.composableLambda(-1987881665, AccountDetailsComposables.topBarFirst, false);
}
