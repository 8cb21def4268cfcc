/*
 * Builds one ComposableLambda at class initialization, wrapping
 * PreviewLambda.chevronLeftIconPreview with a fixed integer key and false.
 */
package app.settings;

import app.plp.card.PreviewLambda;

import app.ui.composables.ComposableLambda;

import common.ComposableLambdas;

public abstract class ComposeContentHolder {
    public static final ComposableLambda contentBlock = ComposableLambdas.composableLambda(1456482607, PreviewLambda.chevronLeftIconPreview, false);
}
