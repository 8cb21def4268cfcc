/*
 * Builds seven composable lambdas once at class load. Each wraps one ComposableContent entry,
 * EmptyIconB through EmptyIconH, in order.
 */
package app.textfield;

import app.login.ComposableContent;
import app.support.ComposableLambdas;

public abstract class LabelStyleHolder {
    /**
     * All seven calls pass false as the third argument. They differ only in the integer key and
     * the wrapped content, so each key must stay paired with its own entry.
     */
    public static final f1.b headingStyle =
        ComposableLambdas.composableLambda(-2093586368,
            ComposableContent.EmptyIconB,
            false
        );

    public static final f1.b subheadingStyle =
        ComposableLambdas.composableLambda(30279933,
            ComposableContent.EmptyIconC,
            false
        );

    public static final f1.b captionStyle =
        ComposableLambdas.composableLambda(258811277,
            ComposableContent.EmptyIconD,
            false
        );

    public static final f1.b overlineStyle =
        ComposableLambdas.composableLambda(1469867635,
            ComposableContent.EmptyIconE,
            false
        );

    public static final f1.b bodyStyle =
        ComposableLambdas.composableLambda(-209030397,
            ComposableContent.EmptyIconF,
            false
        );

    public static final f1.b linkStyle =
        ComposableLambdas.composableLambda(-522948414,
            ComposableContent.EmptyIconG,
            false
        );

    public static final f1.b badgeStyle =
        ComposableLambdas.composableLambda(912560466,
            ComposableContent.EmptyIconH,
            false
        );
}
