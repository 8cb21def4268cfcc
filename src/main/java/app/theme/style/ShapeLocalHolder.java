/*
 * Holds one static composition local for shapes, with NoOpCallbacks.shapeKey supplying its
 * default.
 */
package app.theme.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.startup.NoOpCallbacks;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class ShapeLocalHolder {

    public static final ProvidableCompositionLocal value =
            CompositionLocalKt.staticCompositionLocalOf(NoOpCallbacks.shapeKey);
}
