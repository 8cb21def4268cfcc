/*
 * Holds one f1.b constant built at class load from VennComposableLambda.venntTopBarSecond with a
 * fixed key.
 */
package forgotpassword;

import accountdetails.VennComposableLambda;

import common.ComposableLambdas;

public abstract class StyleComposables {
    public static final f1.b lambda1 = ComposableLambdas.createLambda(-166685312, VennComposableLambda.venntTopBarSecond, false);
}
