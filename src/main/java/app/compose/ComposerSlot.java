package app.compose;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's node constructor and property setters, as the app's compiled layout code names them. */
public final class ComposerSlot {
    private ComposerSlot() {
    }

    public static final Function0<ComposeUiNode> nodeConstructor = e2.h_2.b;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = e2.h_2.f;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = e2.h_2.e;
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = e2.h_2.i;
}
