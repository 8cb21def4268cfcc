/*
 * Holds two composable lambdas, each built once at class load from its own fixed key and spaced
 * content slot, with false as the third argument.
 */
package app.ui.components;

import app.login.ComposableContent;
import app.ui.composables.ComposableLambda;

import support.ComposableLambdas;

/**
 * Shared composable lambda instances.
 */
public abstract class ComposableHolderE {
  public static final ComposableLambda titleLambda = ComposableLambdas.composableLambda(
      2132098058, ComposableContent.SpacedContentA, false);

  public static final ComposableLambda subtitleLambda = ComposableLambdas.composableLambda(
      2011196957, ComposableContent.SpacedContentB, false);
}
