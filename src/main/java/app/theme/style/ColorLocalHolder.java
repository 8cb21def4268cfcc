package app.theme.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.startup.NoOpCallbacks;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class ColorLocalHolder {

    /**
     * This is built once at class load from NoOpCallbacks.colorKey and shared.
     */
    public static final ProvidableCompositionLocal value =
            CompositionLocalKt.staticCompositionLocalOf(NoOpCallbacks.colorKey);

    /** The screen's resource provider (its icons), provided by the screens that draw config-styled bars. */
    public static final ProvidableCompositionLocal localResourceProvider =
            CompositionLocalKt.staticCompositionLocalOf(() -> null);
}
