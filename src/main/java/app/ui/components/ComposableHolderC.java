/*
 * Holds one composable lambda, built once at class load from a fixed key and an empty content
 * slot.
 */
package app.ui.components;

import app.login.ComposableContent;
import app.ui.composables.ComposableLambda;

import support.ComposableLambdas;

/**
 * Shared composable lambda instances.
 */
public abstract class ComposableHolderC {
  public static final ComposableLambda bodyLambda = ComposableLambdas.composableLambda(1058392140,
      ComposableContent.EmptyContentC, false);
}
