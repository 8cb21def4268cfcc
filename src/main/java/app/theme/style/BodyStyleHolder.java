package app.theme.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.startup.NoOpCallbacks;
import jg.a_2;

public abstract class BodyStyleHolder {

    public static final ProvidableCompositionLocal bodyStyle =
            a_2.o2(NoOpCallbacks.bodyStyleKey);

    /**
     * This returns the same static instance on every call; nothing is created here.
     */
    public static final ProvidableCompositionLocal getBodyStyle() {
        return bodyStyle;
    }
}
