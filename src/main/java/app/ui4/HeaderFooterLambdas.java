/*
 * Creates two Compose lambda instances once, at class load. headerLambda wraps
 * MultiLambda.newTopBar and footerLambda wraps MultiLambda.oldTopBar, each with a fixed key.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.layout.MultiLambda;

public abstract class HeaderFooterLambdas {
    public static final f1.b footerLambda;
    public static final f1.b headerLambda;

    static {
        MultiLambda newTopBar = MultiLambda.newTopBar;
        // The integer is the key Compose uses to identify this lambda, and false creates it
        // untracked.
        headerLambda = ComposableLambdaKt.composableLambdaInstance(959611718, false, newTopBar);
        MultiLambda oldTopBar = MultiLambda.oldTopBar;
        footerLambda = ComposableLambdaKt.composableLambdaInstance(-362842376, false, oldTopBar);
    }
}
