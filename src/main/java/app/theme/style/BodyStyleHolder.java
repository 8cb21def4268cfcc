/*
 * Holds a static composition local whose default comes from NoOpCallbacks.bodyStyleKey.
 * getBodyStyle returns that same instance.
 */
package app.theme.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.startup.NoOpCallbacks;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class BodyStyleHolder {

    public static final ProvidableCompositionLocal bodyStyle =
            CompositionLocalKt.staticCompositionLocalOf(NoOpCallbacks.bodyStyleKey);

    /**
     * Returns the shared field, so every caller provides and reads the same local.
     */
    public static final ProvidableCompositionLocal getBodyStyle() {
        return bodyStyle;
    }
}
