/*
 * Holds a theme composition local whose default is NoOpCallbacks.themeKey. Under structural
 * equality, providing an equal value does not count as a change.
 */
package app.theme.style;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import app.startup.NoOpCallbacks;

public abstract class ThemeLocalHolder {

    public static final ProvidableCompositionLocal value =
            CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), NoOpCallbacks.themeKey);
}
