/*
 * Holds one shared ComposableLambda, built once at class initialisation by wrapping
 * MultiLambda.topBar with a fixed key and a false flag.
 */
package app.storefront.web;

import app.ui.composables.ComposableLambda;
import app.ui.layout.MultiLambda;
import common.ComposableLambdas;

public abstract class FragmentConstants {
   public static final ComposableLambda defaultValue;

   static {
      ComposableLambda lambda = ComposableLambdas.composableLambda(-1621279024, MultiLambda.topBar, false);
      defaultValue = lambda;
   }
}
