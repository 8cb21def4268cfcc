/*
 * Holds two composable lambdas built at class load with fixed keys, one from the default
 * ComposeViewLambda content slot and one from ComposableContent.BackButtonIcon.
 */
package app.login;

import app.compose.ComposableLambdas;
import app.compose.android.ComposeViewLambda;
import app.ui.composables.ComposableLambda;

public abstract class ProfileComposables {
    public static final ComposableLambda titleLambda = ComposableLambdas.composableLambda(-602124309, ComposeViewLambda.CONTENT_SLOT_DEFAULT, false);
    public static final ComposableLambda bodyLambda = ComposableLambdas.composableLambda(-1893784439, ComposableContent.BackButtonIcon, false);
}
