package app.theme.style;

import app.compose.ComposeKey;
import app.startup.NoOpCallbacks;
import jg.a_2;

public abstract class ColorLocalHolder {

    /**
     * This is built once at class load from NoOpCallbacks.colorKey and shared.
     */
    public static final ComposeKey value =
            a_2.o2(NoOpCallbacks.colorKey);
}
