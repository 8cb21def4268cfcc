package app.theme.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.startup.NoOpCallbacks;
import jg.a_2;

public abstract class TitleStyleHolder {

    public static final ProvidableCompositionLocal titleStyle =
            a_2.o2(NoOpCallbacks.titleStyleKey);

    /**
     * This returns the same static instance on every call; nothing is created here.
     */
    public static final ProvidableCompositionLocal getTitleStyle() {
        return titleStyle;
    }
}
