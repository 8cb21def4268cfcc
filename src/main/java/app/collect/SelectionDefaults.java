/*
 * Static constants shared by selection animation: an unset size, a no-bounce spring with medium
 * stiffness, a tiny packed minimum size, and an animatable that starts from that minimum.
 */
package app.collect;

import app.animation2.LinkTextView;
import app.animation2.PrimaryHomepageState;
import app.animation2.AnalyticsContext;
import app.animation2.ProductUiState;
import app.geometry.PackedPoint;

import kotlinx.coroutines.e0_2;

public abstract class SelectionDefaults {
    /**
     * NaN in both axes marks the size as unspecified. NaN never equals anything, itself included,
     * so callers must test it with isNaN rather than ==.
     */
    public final static LinkTextView unspecifiedSize = new LinkTextView(Float.NaN, Float.NaN);

    public final static PrimaryHomepageState defaultSpring = AnalyticsContext.spring(
            app.scroll.ArraysUtilKt.DampingRatioNoBouncy,
            app.scroll.ArraysUtilKt.StiffnessMedium);

    /**
     * Packed point of 0.01 by 0.01, which also seeds the animatable below.
     */
    public final static long minimumSize = e0_2.y(0.01f, 0.01f);

    public final static ProductUiState animatable =
            new ProductUiState(new PackedPoint(minimumSize), 3);
}
