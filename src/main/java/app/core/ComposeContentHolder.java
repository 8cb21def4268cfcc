/*
 * Holds two shared composable content objects. Each is built once at class load from a numeric key
 * and a content lambda, and callers reuse it instead of rebuilding it.
 */
package app.core;

import accountdetails.VennComposableLambda;
import app.login.ComposableContent;
import composelambdas.ComposableFunction;
import app.ui.composables.ComposableLambda;

public abstract class ComposeContentHolder {
    public static final ComposableFunction primaryContent = ComposableLambda.composableLambda(457185775, ComposableContent.ChevronButton, false);
    public static final ComposableFunction secondaryContent = ComposableLambda.composableLambda(-2125348591, VennComposableLambda.venntNewTopBar, false);
}
