package app.ui.compose3;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The shrunk names of the Compose helpers the app's compiled layouts call: the invalid-applier
 * failure of node emission, and the lazy list and row. The lazy layouts take
 * Compose's own changed and default masks, so they are handed on unchanged.
 */
public final class e1_2 {

    private e1_2() {
    }

    /** Fails composition when a node is emitted with a foreign applier. */
    public static void n1() {
        ComposablesKt.invalidApplier();
    }

    /**
     * LazyColumn without the user-scroll flag (scrolling stays enabled): the flag is added as a
     * defaulted parameter, so the content's changed bits move up one parameter slot.
     */
    public static void M(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            Function1<? super LazyListScope, Unit> content, Composer composer, int changed, int defaults) {
        int changedWithFlag = (changed & ((1 << 22) - 1)) | (((changed >> 22) & 7) << 25);
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, true, content, composer, changedWithFlag, defaults | (1 << 7));
    }

    /** LazyColumn. */
    public static void N(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1<? super LazyListScope, Unit> content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /** LazyRow. */
    public static void P(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1<? super LazyListScope, Unit> content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }
}
