/*
 * Holds two more f1.b constants, built once at class load from VennComposableLambda lambdas with
 * distinct integer keys and false.
 */
package accountdetails;

import common.ComposableLambdas;

public abstract class SettingsComposables {
    public static final f1.b lambda1 = ComposableLambdas.createLambda(1224810132, VennComposableLambda.itemSpacer16Second, false);
    public static final f1.b lambda2 = ComposableLambdas.createLambda(-1752623668, VennComposableLambda.itemSpacer18, false);
}
