package app.theme.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.startup.NoOpCallbacks;
import jg.a_2;

public abstract class TextStyleLocalHolder {

    /**
     * This is built once at class load from NoOpCallbacks.textStyleKey and shared.
     */
    public static final ProvidableCompositionLocal value =
            a_2.o2(NoOpCallbacks.textStyleKey);
}
