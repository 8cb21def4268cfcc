/*
 * Declares a static composition local for the theme style, defaulting to
 * NoOpCallbacks.defaultValue when no provider sets it.
 */
package app.product.cell3;

import androidx.compose.runtime.CompositionLocalKt;
import app.compose.ComposeKey;
import app.startup.NoOpCallbacks;

public abstract class ThemeLocals {
    public static final ComposeKey defaultThemeStyle = CompositionLocalKt.staticCompositionLocalOf(NoOpCallbacks.defaultValue);
}
