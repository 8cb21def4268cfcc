package app.product.cell3;

import app.compose.ComposeKey;
import app.startup.NoOpCallbacks;

public abstract class ThemeLocals {
    /**
     * Built once at class load from NoOpCallbacks.defaultValue.
     */
    public static final ComposeKey defaultThemeStyle = jg.a_2.o2(NoOpCallbacks.defaultValue);
}
