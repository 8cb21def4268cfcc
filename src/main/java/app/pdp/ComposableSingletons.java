/*
 * Holds two composable lambdas, built once when the class loads and shared by every use. They wrap
 * pdpContent from the login and account-details content holders.
 */
package app.pdp;

import app.accountdetails.AccountDetailsContent;
import app.common.ComposableLambdas;
import app.compose.ComposableLambdaImpl;
import app.login.ComposableContent;

public abstract class ComposableSingletons {
    /**
     * The integer is passed through unchanged as this lambda's key, and the second lambda has its
     * own.
     */
    public static final ComposableLambdaImpl lambda1 = ComposableLambdas.composableLambda(-1909191559, ComposableContent.pdpContent, false);
    public static final ComposableLambdaImpl lambda2 = ComposableLambdas.composableLambda(1756559318, AccountDetailsContent.pdpContent, false);
}
