/*
 * Holds two shared composable lambda instances, each built once from a ComposableContent block
 * with its own integer key and the flag false.
 */
package app.product.cell3;

import app.login.ComposableContent;
import support.ComposableLambdas;

public abstract class ComposableSingletons {
    public static final f1.b lambda1 =
            ComposableLambdas.lambdaInstance(-2106774008, ComposableContent.contentBlock, false);
    public static final f1.b lambda2 =
            ComposableLambdas.lambdaInstance(1096472273, ComposableContent.placeholderBlock, false);
}
