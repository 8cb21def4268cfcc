/*
 * Holds two shared composable contents, each built once at class load by ComposableLambdas.create
 * from a numeric key, a content slot and false.
 */
package app.dorsator;

import app.compose.android.ComposeViewLambda;
import app.ui.composables.ComposableContent;
import app.util.ComposableLambdas;

public abstract class ComposeConstants {
    public static final ComposableContent headerContent = ComposableLambdas.create(341931594, ComposeViewLambda.CONTENT_SLOT_17, false);
    public static final ComposableContent bodyContent = ComposableLambdas.create(1933162926, ComposeViewLambda.CONTENT_SLOT_18, false);
}
