/*
 * Wraps four kinds of store-locator content in composable lambdas that take an
 * AnimatedVisibilityScope. Each public overload adapts its content to the shared Content interface
 * through a method reference. It then hands that to remember, which registers the block with
 * ComposableLambdaKt under the caller's group key.
 */
package composables;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.lambdas.LocatorMapContent;
import app.lambdas.StoreLocatorVisibilityContent;
import app.lambdas.StoreSelectionContent;
import content.StoreCardsContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas remembered in the composition under a group key (the compiled form of a
 * composable lambda argument), for the store locator's animated parts: each runs its content's
 * composable {@code invoke(scope)}.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /**
     * This is the invoke shape the four content types have in common, so a single remember serves
     * every overload.
     */
    private interface Content {
        void invoke(AnimatedVisibilityScope scope, Composer composer, int changed);
    }

    private static ComposableLambda remember(Composer composer, int key, Content content) {
        Function3<AnimatedVisibilityScope, Composer, Integer, Unit> block = (scope, c, changed) -> {
            // Passes 0 instead of the incoming changed flags, which leaves the change state of
            // every parameter unknown to the content.
            content.invoke(scope, c, 0);
            return Unit.INSTANCE;
        };
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    public static ComposableLambda rememberLambda(Composer composer, int key, LocatorMapContent content) {
        return remember(composer, key, content::invoke);
    }

    public static ComposableLambda rememberLambda(Composer composer, int key, StoreLocatorVisibilityContent content) {
        return remember(composer, key, content::invoke);
    }

    public static ComposableLambda rememberLambda(Composer composer, int key, StoreCardsContent content) {
        return remember(composer, key, content::invoke);
    }

    public static ComposableLambda rememberLambda(Composer composer, int key, StoreSelectionContent content) {
        return remember(composer, key, content::invoke);
    }
}
