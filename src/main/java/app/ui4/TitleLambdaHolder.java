/*
 * Builds titleLambda once, when the class loads, by wrapping MultiLambda.noContentSlot in an
 * untracked Compose lambda instance under a fixed key.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.layout.MultiLambda;

public abstract class TitleLambdaHolder {
    public static final f1.b titleLambda;

    static {
        MultiLambda noContentSlot = MultiLambda.noContentSlot;
        int key = 1575822051;
        boolean tracked = false;

        titleLambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, noContentSlot);
    }
}
