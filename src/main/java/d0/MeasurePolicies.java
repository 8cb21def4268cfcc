/*
 * Static forwarders to Compose foundation's measure-policy builders. Each passes 0 as the changed
 * bits, so no argument counts as already compared. LayoutGroupSteps calls box and column between
 * its group openings.
 */
package d0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policies of Box, Column and Row, for the app's composer-passing layout code. */
public final class MeasurePolicies {
    /**
     * The private constructor keeps callers from creating instances.
     */
    private MeasurePolicies() {
    }

    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        // Remembers the policy in the composer's current slot, so the call position must stay the
        // same across recompositions.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    public static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }

    public static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }
}
