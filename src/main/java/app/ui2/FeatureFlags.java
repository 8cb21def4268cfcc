/*
 * Creates a single composable lambda once at class load, wrapping MultiLambda.topBarAlt with
 * tracking off, and keeps it in a static field.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.layout.MultiLambda;

public abstract class FeatureFlags {

    public static final f1.b featureEnabled;

    static {
        featureEnabled = ComposableLambdaKt.composableLambdaInstance(
            129439056,
            false,
            MultiLambda.topBarAlt
        );
    }
}
