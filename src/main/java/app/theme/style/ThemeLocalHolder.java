package app.theme.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.startup.NoOpCallbacks;
import jg.a_2;

public abstract class ThemeLocalHolder {

    /**
     * This is built once at class load from NoOpCallbacks.themeKey and shared.
     */
    public static final ProvidableCompositionLocal value =
            a_2.Z0(NoOpCallbacks.themeKey);
}
