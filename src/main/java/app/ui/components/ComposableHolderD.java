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
public abstract class ComposableHolderD {
  public static final ComposableLambda iconLambda = ComposableLambdas.composableLambda(993042083,
      ComposableContent.EmptyContentD, false);
}
