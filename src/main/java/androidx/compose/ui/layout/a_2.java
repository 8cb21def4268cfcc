package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The shrunk names of the layout functions (LayoutKt and the layout modifiers) that the app's code calls. */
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

    /** Modifier.onSizeChanged(onSized). */
    public static Modifier p(Modifier modifier, Function1<? super IntSize, Unit> onSized) {
        return OnRemeasuredModifierKt.onSizeChanged(modifier, onSized);
    }

    /** Modifier.onGloballyPositioned(onPositioned). */
    public static Modifier q(Modifier modifier, Function1<? super LayoutCoordinates, Unit> onPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned);
    }

    /** Modifier.layoutId(id). */
    public static Modifier m(Modifier modifier, Object id) {
        return LayoutIdKt.layoutId(modifier, id);
    }

    /** coordinates.boundsInRoot(): the layout's bounds in the root's coordinates. */
    public static Rect r(LayoutCoordinates coordinates) {
        return LayoutCoordinatesKt.boundsInRoot(coordinates);
    }
}
