package app.theme.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.startup.NoOpCallbacks;
import jg.a_2;

public abstract class ColorLocalHolder {

    /**
     * This is built once at class load from NoOpCallbacks.colorKey and shared.
     */
    public static final ProvidableCompositionLocal value =
            a_2.o2(NoOpCallbacks.colorKey);

    /** The screen's resource provider (its icons), provided by the screens that draw config-styled bars. */
    public static final ProvidableCompositionLocal localResourceProvider =
            a_2.o2(() -> null);
}
