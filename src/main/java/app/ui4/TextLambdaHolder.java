/*
 * Creates textLambda once, at class load, by wrapping MultiLambda.itemSlot in an untracked Compose
 * lambda instance with a fixed key.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.layout.MultiLambda;

public abstract class TextLambdaHolder {
    public static final f1.b textLambda;

    static {
        MultiLambda itemSlot = MultiLambda.itemSlot;
        int key = 253091527;
        boolean tracked = false;

        textLambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, itemSlot);
    }
}
