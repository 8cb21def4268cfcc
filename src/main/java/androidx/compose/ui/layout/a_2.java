package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The shrunk names of the materializers (LayoutKt) that the app's code calls; Kotlin code can't call them itself,
 * as they are published for inlining only.
 */
public final class a_2 {
    private a_2() {
    }

    /** The materializer that applies {@code modifier} to a layout node. */
    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> o(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }

    /** The same materializer, in its older form. */
    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> n(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }
}
