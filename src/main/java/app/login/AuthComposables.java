/*
 * Holds seven composable lambdas, each built once when the class initializes. Each comes from
 * ComposableLambdas.composableLambda, given a fixed integer key, a ComposeViewLambda content slot
 * and false. Only the error and loading lambdas have static getters; the others are read through
 * their public fields.
 */
package app.login;

import app.compose.ComposableLambdas;
import app.compose.android.ComposeViewLambda;
import app.ui.composables.ComposableLambda;

public abstract class AuthComposables {
    public static final ComposableLambda headerLambda = ComposableLambdas.composableLambda(1266637968, ComposeViewLambda.CONTENT_SLOT_22, false);
    public static final ComposableLambda footerLambda = ComposableLambdas.composableLambda(206019143, ComposeViewLambda.CONTENT_SLOT_23, false);
    public static final ComposableLambda buttonLambda = ComposableLambdas.composableLambda(1648328811, ComposeViewLambda.CONTENT_SLOT_24, false);
    public static final ComposableLambda dividerLambda = ComposableLambdas.composableLambda(1938699106, ComposeViewLambda.CONTENT_SLOT_25, false);
    public static final ComposableLambda fieldLambda = ComposableLambdas.composableLambda(677890979, ComposeViewLambda.CONTENT_SLOT_26, false);
    public static final ComposableLambda errorLambda = ComposableLambdas.composableLambda(472755778, ComposeViewLambda.CONTENT_SLOT_27, false);
    public static final ComposableLambda loadingLambda = ComposableLambdas.composableLambda(-1488430087, ComposeViewLambda.CONTENT_SLOT_28, false);

    /**
     * Returns the same shared instance on every call; nothing is created here.
     */
    public static ComposableLambda getErrorLambda() {
        return errorLambda;
    }

    /**
     * Same shared instance on each call.
     */
    public static ComposableLambda getLoadingLambda() {
        return loadingLambda;
    }
}
