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
public abstract class ComposableHolderA {
  public static final ComposableLambda headerLambda = ComposableLambdas.composableLambda(
      -1442817712, ComposableContent.EmptyContentA, false);
}
