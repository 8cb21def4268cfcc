/*
 * Holds one static composition local for text style, with NoOpCallbacks.textStyleKey supplying its
 * default.
 */
package app.theme.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.startup.NoOpCallbacks;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class TextStyleLocalHolder {

    public static final ProvidableCompositionLocal value =
            CompositionLocalKt.staticCompositionLocalOf(NoOpCallbacks.textStyleKey);
}
