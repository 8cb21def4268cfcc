package app.ui.compose;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composables and node steps that the app's compiled screen content calls with the composer in hand. */
public final class ComposableDispatcher {
    private ComposableDispatcher() {
    }

    /** A snackbar host state remembered in the composition. */
    public static SnackbarHostState rememberSnackbarState(Object initial, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-492369756);
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new SnackbarHostState();
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        return (SnackbarHostState) value;
    }

    /**
     * AnimatedVisibility(visible, modifier, enter, exit, label, content): the content shows, fading
     * and expanding in, while {@code visible} holds. The bits of {@code defaults} leave the modifier
     * (2), the transitions (4, 8) and the label (16) at their defaults.
     */
    public static void alertDialog(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            @SuppressWarnings("rawtypes") Function3 content, Composer composer,
            int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }

    /** Sets a node property when the node is new or the value changed. */
    public static <V> void setAndUpdate(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
        jg.a_2.k2(composer, value, block);
    }

    /**
     * Runs a node's modifier materializer with its updater. A plain interface call: the
     * materializer is a composable lambda, which takes several arities, so a Kotlin cast to a
     * three-argument function type refuses it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void materialize(Function3 materializer, Object updater, Composer composer, int changed) {
        materializer.invoke(updater, composer, changed);
    }
}
