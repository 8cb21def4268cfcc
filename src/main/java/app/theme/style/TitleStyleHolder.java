/*
 * Holds a static composition local whose default comes from NoOpCallbacks.titleStyleKey.
 * getTitleStyle returns that same instance.
 */
package app.theme.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.startup.NoOpCallbacks;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class TitleStyleHolder {

    public static final ProvidableCompositionLocal titleStyle =
            CompositionLocalKt.staticCompositionLocalOf(NoOpCallbacks.titleStyleKey);

    public static final ProvidableCompositionLocal getTitleStyle() {
        return titleStyle;
    }
}
