/*
 * Copies six of ComposeUiNode's companion functions into static final fields. Each is read once,
 * when the class is first loaded, so every caller shares the same function object. Constructor
 * yields a new node, and each Set function takes a node and one value and returns Unit.
 */
package e2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode's node constructor and property setters (its companion's values, under the same
 * names), for the app's Kotlin layout code, which cannot name the internal ComposeUiNode.
 */
public final class ComposeUiNodeCompanion {
    /**
     * No instances are made; the class only holds the shared fields.
     */
    private ComposeUiNodeCompanion() {
    }

    public static final Function0<ComposeUiNode> Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Density, Unit> SetDensity = ComposeUiNode.Companion.getSetDensity();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> SetLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
    /**
     * The hash arrives boxed as Integer, since Function2's type parameters must be object types.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
