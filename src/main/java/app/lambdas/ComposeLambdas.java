/*
 * Holds one composable lambda, built once at class load from a fixed integer key and a shared
 * content slot.
 */
package app.lambdas;

import app.compose.android.ComposeViewLambda;
import app.ui.composables.ComposableLambda;

import support.ComposableLambdas;

/**
 * Shared composable lambda instances.
 */
public abstract class ComposeLambdas {
  public static final ComposableLambda previewContent = ComposableLambdas.composableLambda(
      639417849, ComposeViewLambda.CONTENT_SLOT_16, false);
}
