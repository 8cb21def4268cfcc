/*
 * Holds three composable content instances, created once when the class loads and then reused.
 * Each wraps a different PreviewLambdas lambda under its own fixed integer key, with the flag
 * false.
 */
package app.search;

import app.login.ComposableContent;
import previews.PreviewLambdas;
import runtime.ComposableLambdas;

public abstract class LogoComposables {

    public static final ComposableContent lightLogoContent = ComposableLambdas.composableLambdaInstance(-1731555620, PreviewLambdas.searchFieldPreview, false);

    public static final ComposableContent darkLogoContent = ComposableLambdas.composableLambdaInstance(1526401275, PreviewLambdas.discoverSearchIconPreview, false);

    public static final ComposableContent outlinedLogoContent = ComposableLambdas.composableLambdaInstance(-927067401, PreviewLambdas.searchTrailingIconPreview, false);
}
