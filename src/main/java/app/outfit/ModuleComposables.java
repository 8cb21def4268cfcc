/*
 * Holds four composable lambdas, each created once when the class loads from a fixed integer key,
 * a content object from VennComposableLambda or ComposableContent, and false.
 */
package app.outfit;

import accountdetails.VennComposableLambda;
import app.login.ComposableContent;
import app.ui.composables.ComposableLambda;
import common.ComposableLambdas;

public abstract class ModuleComposables {
    /**
     * Each is a shared static instance, so every use refers to the same lambda object.
     */
    public static final ComposableLambda defaultLabelLambda = ComposableLambdas.composableLambda(987748929, VennComposableLambda.yesButton, false);
    public static final ComposableLambda labelEndLambda = ComposableLambdas.composableLambda(-834010557, VennComposableLambda.noButton, false);
    public static final ComposableLambda variationLambda = ComposableLambdas.composableLambda(-1833006508, ComposableContent.CancelSubscriptionTitle, false);
    public static final ComposableLambda optionsLambda = ComposableLambdas.composableLambda(1551081045, ComposableContent.CancelSubscriptionMessage, false);
}
