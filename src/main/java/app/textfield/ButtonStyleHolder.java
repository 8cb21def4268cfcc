/*
 * Builds two composable lambdas once at class load. They wrap ComposeSlotLambda.OkTextButton and
 * CancelTextButton, each with its own integer key and false.
 */
package app.textfield;

import app.basket6.ComposeSlotLambda;
import app.support.ComposableLambdas;

public abstract class ButtonStyleHolder {

    public static final f1.b filledButtonStyle =
        ComposableLambdas.composableLambda(
            831464731,
            ComposeSlotLambda.OkTextButton,
            false
        );

    public static final f1.b outlinedButtonStyle =
        ComposableLambdas.composableLambda(
            -116587235,
            ComposeSlotLambda.CancelTextButton,
            false
        );
}
